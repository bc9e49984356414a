/*
 * Keyboard action handler for the language search box that hides the soft keyboard when the search
 * key is pressed.
 */
package app.coroutines;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.ActivityLanguageSelectionBinding;
import app.util.KeyboardUtils;
import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat;

public final class LanguageSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LanguageSelectionActivity_wajahat activity;

    // Constructor to inject LanguageSelectionActivity_wajahat instance
    public LanguageSearchEditorActionListener(LanguageSelectionActivity_wajahat languageSelectionActivity) {
        this.activity = languageSelectionActivity; // Set the LanguageSelectionActivity_wajahat instance
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultTabIndex = LanguageSelectionActivity_wajahat.DEFAULT_TAB_INDEX;
        LanguageSelectionActivity_wajahat languageSelectionActivity = this.activity;
        // Stays false for every other action, so the TextView applies its own default handling.
        boolean handled = false;
        // 3 is the search action of the soft keyboard
        if (actionId == 3) {
            ActivityLanguageSelectionBinding activityLanguageSelectionBinding = languageSelectionActivity.binding;
            EditText editText = activityLanguageSelectionBinding.etSearchLanguage;
            // No filtering is done here; the action only dismisses the keyboard tied to the search
            // field.
            KeyboardUtils.hideKeyboard(editText);
            // Returning true tells the TextView that the action was consumed.
            handled = true;
        }
        return handled;
    }
}
