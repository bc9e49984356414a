package com.example.translatordictionary;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import checks.Preconditions;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.nl.translate.Translator;

import app.translation.DatabaseDaos;
import app.translation.GetLanguagesSuspend;
import app.translation.LanguageRepository;
import app.translation.WordQueryAction;

/**
 * Keeps only the language repository and re-exposes its languages flow.
 */
public final class TranslateViewModel_wajahat extends ViewModel {
    public final LanguageRepository languageRepository;
    public final MutableStateFlow<List<String>> languages;

    public TranslateViewModel_wajahat(LanguageRepository languageRepositoryWajahat, DatabaseDaos conversationRepositoryWajahat) {
        // Both dependencies must be non-null, even though the conversation one is not stored.
        Preconditions.checkParameterIsNotNull(languageRepositoryWajahat, "languageRepositoryRowan");
        Preconditions.checkParameterIsNotNull(conversationRepositoryWajahat, "conversationRepositoryRowan");
        languageRepository = languageRepositoryWajahat;
        // This is the repository's own flow object, so consumers observe the same stream.
        languages = languageRepository.languages;

    }

    public final LanguageRepository getRepository() {
        return languageRepository;
    }

    /**
     * Translates text from one language into another; the flow starts at the download message and
     * ends with the translation or its failure.
     */
    public final MutableStateFlow<String> translate(String fromLang, String toLang, String text) {
        return LanguageRepository.downloadLanguage(fromLang, toLang, text);
    }

    /**
     * Translates text into English for the word look-ups: the flow starts blank (the look-up of a
     * blank word shows nothing) and gets the English text once the model is downloaded
     * (WordQueryAction) and the text translated (CompositeCallback); no progress message, as each
     * value is looked up as a word.
     */
    public final MutableStateFlow<String> translateToEnglish(String fromLang, String text) {
        MutableStateFlow<String> englishWord = StateFlowKt.MutableStateFlow("");
        Translator langTranslator = Translation.getClient(new TranslatorOptions.Builder().setSourceLanguage(fromLang).setTargetLanguage("en").build());
        langTranslator.downloadModelIfNeeded(new DownloadConditions.Builder().requireWifi().build())
                .addOnSuccessListener(new WordQueryAction(langTranslator, text, this, englishWord));
        return englishWord;
    }

    /**
     * Loads the downloaded languages into the languages flow, off the main thread.
     */
    public final void loadSupportedLanguages() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GetLanguagesSuspend(this, null));
    }
}
