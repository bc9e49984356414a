/*
 * Runs one of two click actions, chosen by kind. Kind 0 copies the translator screen's input text
 * to the clipboard and shows a copied toast. Any other kind starts the payload Intent from the
 * voice activity with languageSelectionType set to "to". Kind 0 needs a
 * LanguageTranslatorActivity_wajahat with a FromTextLayoutBinding; other kinds need a
 * VoiceTranslation_wajahat with an Intent. Wrong pairings throw ClassCastException.
 */
package app.coroutines;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.FromTextLayoutBinding;
import app.translation.Constants;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

public final class TranslatorClickListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;
    /**
     * Typed as Object so one class can carry either a binding or an Intent. Only kind decides
     * which one it is.
     */
    public final Object payload;

    public TranslatorClickListener(AppCompatActivity activity, Object data, int i) {
        this.kind = i;
        this.host = activity;
        this.payload = data;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.payload;
        AppCompatActivity activity = this.host;
        switch (this.kind) {
            case 0:
                LanguageTranslatorActivity_wajahat languageTranslatorActivity_wajahat = (LanguageTranslatorActivity_wajahat) activity;
                FromTextLayoutBinding fromTextLayoutBinding = (FromTextLayoutBinding) data;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                Constants constants = languageTranslatorActivity_wajahat.getConstants();
                // The text is read at click time, so current edits are what gets copied.
                constants.copyToClipboard(fromTextLayoutBinding.etText.getText().toString());
                constants.showCopiedToast();
                return;
            default:
                VoiceTranslation_wajahat voiceTranslation_wajahat = (VoiceTranslation_wajahat) activity;
                Intent intent = (Intent) data;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                // putExtra returns the same Intent, so the extra stays on the stored payload and
                // every later click reuses it.
                voiceTranslation_wajahat.startActivity(intent.putExtra("languageSelectionType", "to"));
                return;
        }
    }
}
