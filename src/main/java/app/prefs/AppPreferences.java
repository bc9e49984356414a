package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences store: the ad settings the splash screen copies from remote config, and
 * the flags the ad callbacks record. Missing strings read as "" and missing flags as false.
 */
public class AppPreferences {
    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return store(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return store(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        store(context).edit().putBoolean(key, value).apply();
    }
}
