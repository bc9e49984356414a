package platform;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The application's name for the default FirebaseApp: its application context, once available.
 */
public final class PlatformApp {
    public final FirebaseApp firebaseApp;
    public final Context applicationContext;

    private PlatformApp(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.applicationContext = firebaseApp.getApplicationContext();
    }

    /** The default app; throws IllegalStateException when Firebase isn't initialized. */
    public static PlatformApp getInstance() {
        return new PlatformApp(FirebaseApp.getInstance());
    }

    /** Throws when the default app was deleted. */
    public void ensureAvailable() {
        firebaseApp.getName();
    }
}
