/*
 * Speaks the input field's text in the source language, or stops speech that is already playing.
 * The engine and the speak helper both come from the activity's getConstants object, and the
 * language code comes from the shared AppState.sourceLanguage field.
 */
package app.coroutines;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import app.databinding.FromTextLayoutBinding;
import app.translation.AppState;
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat;

import java.util.Locale;

public final class EditTextSpeakListener implements View.OnClickListener {
    public final LanguageTranslatorActivity_wajahat activity;
    public final FromTextLayoutBinding binding;

    public EditTextSpeakListener(LanguageTranslatorActivity_wajahat languageTranslatorActivity_wajahat, FromTextLayoutBinding fromTextLayoutBinding) {
        this.activity = languageTranslatorActivity_wajahat;
        this.binding = fromTextLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = LanguageTranslatorActivity_wajahat.DEFAULT_TAB_POSITION;
        LanguageTranslatorActivity_wajahat languageTranslatorActivity_wajahat = this.activity;
        FromTextLayoutBinding fromTextLayoutBinding = this.binding;
        // tts may be null. In that case the toggle check is skipped and speak is called anyway, in
        // the last line.
        TextToSpeech textToSpeech = languageTranslatorActivity_wajahat.getConstants().tts;
        EditText editText = fromTextLayoutBinding.etText;
        if (textToSpeech != null) {
            // A second tap while speaking stops the playback.
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
                return;
            } else {
                // The text is read at tap time, so any edits made since the listener was attached
                // are spoken. new Locale treats the stored value as a language code; for example,
                // "fr" gives French.
                languageTranslatorActivity_wajahat.getConstants().speak(editText.getText().toString(), new Locale(AppState.sourceLanguage));
                return;
            }
        }
        // Same call as the not-speaking branch, used when there is no engine to check.
        languageTranslatorActivity_wajahat.getConstants().speak(editText.getText().toString(), new Locale(AppState.sourceLanguage));
    }
}
