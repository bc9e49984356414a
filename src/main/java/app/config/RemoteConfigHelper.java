package app.config;

import android.content.Context;

import app.prefs.AppPreferences;

/**
 * The click listeners' name for reading a remote-config value that the splash screen stored in the
 * app's preferences (AppPreferences).
 */
public final class RemoteConfigHelper {
    private RemoteConfigHelper() {
    }

    public static String getValue(Context context, String key) {
        return AppPreferences.getString(context, key);
    }
}
