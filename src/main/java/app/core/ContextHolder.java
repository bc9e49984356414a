package app.core;

import android.content.Context;

/**
 * The application context, set once by MyApplication.onCreate, for code that has no context of its
 * own (InterstitialAdManager.InstanceProvider).
 */
public final class ContextHolder {
    public static Context applicationContextSingleton;
}
