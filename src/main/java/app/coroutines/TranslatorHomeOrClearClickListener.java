/*
 * Click handler for two screens, chosen by index. Index 0 opens the home activity from the text
 * translator; any other index empties the input field of the voice translation screen.
 */
package app.coroutines;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.VoiceTranslationBinding;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class TranslatorHomeOrClearClickListener implements View.OnClickListener {

    public final int index;
    public final androidx.appcompat.app.AppCompatActivity target;

    public TranslatorHomeOrClearClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.index = i;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts target to a specific activity, so the index and the activity passed in
        // must match, or the click throws ClassCastException.
        switch (this.index) {
            case 0: {
                LanguageTranslatorActivity_wajahat languageTranslatorActivity = (LanguageTranslatorActivity_wajahat) this.target;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                // The current activity is not finished here; only a new home activity is started.
                languageTranslatorActivity.startActivity(new Intent((Context) languageTranslatorActivity, HomeActivity_wajahat.class));
                break;
            }
            default: {
                VoiceTranslation_wajahat voiceActivity = (VoiceTranslation_wajahat) this.target;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                VoiceTranslationBinding voiceTranslationBinding = voiceActivity.binding;
                // Clears the Editable and then sets empty text, so the field ends up empty.
                voiceTranslationBinding.layoutFromText.etText.getText().clear();
                VoiceTranslationBinding voiceTranslationBinding2 = voiceActivity.binding;
                voiceTranslationBinding2.layoutFromText.etText.setText("");
                break;
            }
        }
    }
}
