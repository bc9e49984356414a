package app.coroutines;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ToTextLayoutBinding;
import app.translation.Constants;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

/**
 * kind 0 needs a LanguageTranslatorActivity_wajahat host and an Intent payload. Any other kind
 * needs a VoiceTranslation_wajahat host and a ToTextLayoutBinding payload, and copies its output
 * text. Wrong pairings throw ClassCastException on click.
 */
public final class IntentClickListener implements View.OnClickListener {
    // Selects which of the click behaviours below this listener performs.
    public final int kind;
    public final AppCompatActivity host;
    public final Object payload;

    public IntentClickListener(AppCompatActivity activity, Object data, int i) {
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
                Intent intent = (Intent) data;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                // putExtra changes the stored Intent itself, so the extra stays on it and later
                // clicks rewrite the same key.
                languageTranslatorActivity_wajahat.startActivity(intent.putExtra("languageSelectionType", "to"));
                return;
            default:
                VoiceTranslation_wajahat voiceTranslation_wajahat = (VoiceTranslation_wajahat) activity;
                ToTextLayoutBinding layoutToTextBinding = (ToTextLayoutBinding) data;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                Constants repository = voiceTranslation_wajahat.getRepository();
                // The text is read at click time, not when the listener is built.
                repository.copyToClipboard(layoutToTextBinding.tvTranslation.getText().toString());
                repository.showCopiedToast();
                return;
        }
    }
}
