/*
 * Click handler for the language selection screen's back control, which sends the press through
 * the activity's normal back handling.
 */
package app.coroutines;

import android.view.View;

import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat;

public final class LanguageSelectionBackClickListener implements View.OnClickListener {
    public final LanguageSelectionActivity_wajahat activity;

    // Constructor to inject LanguageSelectionActivity_wajahat instance
    public LanguageSelectionBackClickListener(LanguageSelectionActivity_wajahat languageSelectionActivity) {
        this.activity = languageSelectionActivity; // Set the LanguageSelectionActivity_wajahat instance
    }

    @Override
    public final void onClick(View view) {
        int defaultTabIndex = LanguageSelectionActivity_wajahat.DEFAULT_TAB_INDEX;
        LanguageSelectionActivity_wajahat languageSelectionActivity = this.activity;
        // Calls onBackPressed() rather than finish(), so any back callbacks or overrides in the
        // activity still run first.
        languageSelectionActivity.onBackPressed();
    }
}
