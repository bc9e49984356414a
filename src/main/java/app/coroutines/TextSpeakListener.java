/*
 * Speaks the translation output in the target language, or stops speech that is already playing.
 * The engine and the speak helper come from the activity's getConstants object, and the language
 * code comes from the shared AppState.targetLanguage field.
 */
package app.coroutines;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import app.databinding.ToTextLayoutBinding;
import app.translation.AppState;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;

import java.util.Locale;

public final class TextSpeakListener implements View.OnClickListener {
    public final LanguageTranslatorActivity_wajahat activity;
    public final ToTextLayoutBinding binding;

    public TextSpeakListener(LanguageTranslatorActivity_wajahat languageTranslatorActivity_wajahat, ToTextLayoutBinding toTextLayoutBinding) {
        this.activity = languageTranslatorActivity_wajahat;
        this.binding = toTextLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
        LanguageTranslatorActivity_wajahat languageTranslatorActivity_wajahat = this.activity;
        ToTextLayoutBinding toTextLayoutBinding = this.binding;
        // tts may be null. In that case the toggle check is skipped and the last line calls speak
        // anyway.
        TextToSpeech textToSpeech = languageTranslatorActivity_wajahat.getConstants().tts;
        TextView textView = toTextLayoutBinding.tvTranslation;
        if (textToSpeech != null) {
            // A second tap while speaking stops the playback.
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
                return;
            } else {
                // The text is read at tap time, so the latest translation is spoken. new Locale
                // treats the stored value as a language code; for example, "de" gives German.
                languageTranslatorActivity_wajahat.getConstants().speak(textView.getText().toString(), new Locale(AppState.targetLanguage));
                return;
            }
        }
        // Same call as the not-speaking branch, used when there is no engine to check.
        languageTranslatorActivity_wajahat.getConstants().speak(textView.getText().toString(), new Locale(AppState.targetLanguage));
    }
}
