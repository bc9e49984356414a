/*
 * One click handler for two screens, chosen by index. Index 0 empties the text input of
 * LanguageTranslatorActivity_wajahat; any other index finishes VoiceTranslation_wajahat.
 */
package app.coroutines;

import android.view.View;

import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class TranslatorClearClickListener implements View.OnClickListener {
    public final int index;
    public final androidx.appcompat.app.AppCompatActivity target;

    // Constructor to inject the target and index
    public TranslatorClearClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.index = i; // Set the index
        this.target = activity; // Set the target
    }

    @Override
    public final void onClick(View view) {
        // The target is cast to match the index, so passing the wrong activity type for an index
        // throws ClassCastException on click.
        switch (this.index) {
            case 0: {
                // Case for LanguageTranslatorActivity_wajahat
                LanguageTranslatorActivity_wajahat languageTranslatorActivity = (LanguageTranslatorActivity_wajahat) this.target;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                // clear() empties the current Editable in place, then setText("") replaces the
                // text, so the field ends up empty.
                languageTranslatorActivity.getBinding().layoutFromText.etText.getText().clear();
                languageTranslatorActivity.getBinding().layoutFromText.etText.setText("");
                break;
            }
            default: {
                // Case for VoiceTranslation_wajahat
                VoiceTranslation_wajahat voiceActivity = (VoiceTranslation_wajahat) this.target;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                // Any index other than 0, for example 1 or -1, lands here.
                voiceActivity.finish();
                break;
            }
        }
    }
}
