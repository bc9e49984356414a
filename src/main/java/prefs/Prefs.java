package prefs;

import app.prefs.AppPreferences;

/**
 * The splash screen's name for the app's one preferences store, AppPreferences.
 */
public final class Prefs extends AppPreferences {
    private Prefs() {
    }
}
