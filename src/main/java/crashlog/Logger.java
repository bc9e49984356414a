/*
 * Wraps android.util.Log for a single tag. Debug lines are written only when Log.isLoggable allows
 * DEBUG for that tag, while warnings are always written along with their throwable.
 */
package crashlog;

import android.util.Log;

/**
 * The crash reporter's log, under the tag FirebaseCrashlytics.
 */
public final class Logger {
    public static final Logger DEFAULT = new Logger("FirebaseCrashlytics");

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public void warning(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
