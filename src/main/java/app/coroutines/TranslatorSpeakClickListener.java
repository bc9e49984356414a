package app.coroutines;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.databinding.ToTextLayoutBinding;
import app.translation.AppState;
import app.translation.Constants;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat;

import java.util.Locale;

/**
 * Two behaviours behind one listener. For index 0, data must be an Intent; for any other index it
 * must be a ToTextLayoutBinding, or the cast throws.
 */
public final class TranslatorSpeakClickListener implements View.OnClickListener {
    public final Object data;
    public final int index;
    public final androidx.appcompat.app.AppCompatActivity target;

    // Constructor to inject target, data, and index
    public TranslatorSpeakClickListener(androidx.appcompat.app.AppCompatActivity activity, Object obj, int i) {
        this.index = i; // Set the index
        this.target = activity; // Set the target
        this.data = obj; // Set the data
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // Case for LanguageTranslatorActivity_wajahat
                LanguageTranslatorActivity_wajahat languageTranslatorActivity = (LanguageTranslatorActivity_wajahat) this.target;
                Intent intent = (Intent) this.data;
                int tabPosition = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
                // Index 0 opens source-language selection instead of speaking. putExtra modifies
                // the passed intent itself.
                languageTranslatorActivity.startActivity(intent.putExtra("languageSelectionType", "from"));
                break;
            }
            default: {
                // Case for VoiceTranslation_wajahat
                VoiceTranslation_wajahat voiceActivity = (VoiceTranslation_wajahat) this.target;
                ToTextLayoutBinding layoutToTextBinding = (ToTextLayoutBinding) this.data;
                int initialState = VoiceTranslation_wajahat.INITIAL_STATE;
                TextToSpeech textToSpeech = voiceActivity.getRepository().tts;
                // Acts as a toggle: a tap while speech is playing stops it, and otherwise the
                // current text is spoken. A null engine still goes through speak.
                if (textToSpeech != null) {
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    } else {
                        Constants repository = voiceActivity.getRepository();
                        // AppState.targetLanguage is used as the Locale language; for example,
                        // "fr" gives French.
                        String text = layoutToTextBinding.tvTranslation.getText().toString();
                        // Speak the text in the target language
                        repository.speak(text, new Locale(AppState.targetLanguage));
                    }
                } else {
                    Constants repository2 = voiceActivity.getRepository();
                    String text2 = layoutToTextBinding.tvTranslation.getText().toString();
                    // Speak the text in the target language
                    repository2.speak(text2, new Locale(AppState.targetLanguage));
                }
                break;
            }
        }
    }
}
