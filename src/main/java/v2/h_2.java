package v2;

import android.util.Log;

/** The work-constraint log: tags share one prefix, debug lines go to Android's log. */
public final class h_2 {
    private static final String PREFIX = "WM-";
    // Android's limit on log tags up to API 25
    private static final int MAX_TAG_LENGTH = 23;
    private static final h_2 INSTANCE = new h_2();

    public static String e(String tag) {
        String prefixed = PREFIX + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static h_2 c() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
