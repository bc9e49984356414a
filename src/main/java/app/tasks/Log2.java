package app.tasks;

import android.util.Log;

/**
 * The camera code's logger: a message goes to logcat when its tag is loggable at that level.
 */
public final class Log2 {

    private Log2() {
    }

    public static void debug(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
