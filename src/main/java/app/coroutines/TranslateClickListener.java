package app.coroutines;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.FromTextLayoutBinding;
import app.databinding.ToTextLayoutBinding;
import app.translation.Constants;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

/**
 * kind 0 needs a LanguageTranslatorActivity_wajahat host and a ToTextLayoutBinding payload, and
 * copies the output text. Any other kind needs a VoiceTranslation_wajahat host and a
 * FromTextLayoutBinding payload, and copies the input text. Wrong pairings throw
 * ClassCastException.
 */
public final class TranslateClickListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;
    public final Object payload;

    public TranslateClickListener(AppCompatActivity activity, Object data, int i) {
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
                ToTextLayoutBinding toTextLayoutBinding = (ToTextLayoutBinding) data;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                Constants constants = languageTranslatorActivity_wajahat.getConstants();
                // The text is read at click time, not when the listener is built.
                constants.copyToClipboard(toTextLayoutBinding.tvTranslation.getText().toString());
                constants.showCopiedToast();
                return;
            default:
                VoiceTranslation_wajahat voiceTranslation_wajahat = (VoiceTranslation_wajahat) activity;
                FromTextLayoutBinding layoutFromTextBinding = (FromTextLayoutBinding) data;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                // Both branches copy through a Constants instance; this one comes from
                // getRepository() instead of getConstants().
                Constants repository = voiceTranslation_wajahat.getRepository();
                repository.copyToClipboard(layoutFromTextBinding.etText.getText().toString());
                repository.showCopiedToast();
                return;
        }
    }
}
