package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The process's FirebaseAnalytics instance, created once by MyApplication.onCreate under lock.
 */
public final class FirebaseAnalyticsHolder {
    public static volatile FirebaseAnalytics instance;

    public static final Object lock = new Object();
}
