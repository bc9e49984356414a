package startup;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

/**
 * Application start-up work after analytics: initializes the ad SDK with the default Firebase app's
 * application context.
 */
public final class StartupInitializer {
    public static void initialize() {
        MobileAds.initialize(FirebaseApp.getInstance().getApplicationContext());
    }
}
