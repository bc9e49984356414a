package com.example.translatordictionary;

import androidx.lifecycle.ViewModel;

import checks.Preconditions;

import kotlinx.coroutines.flow.w_2;

import app.translation.DatabaseDaos;
import app.translation.LanguageRepository;

/**
 * Keeps only the language repository and re-exposes its languages flow.
 */
public final class TranslateViewModel_wajahat extends ViewModel {
    public final LanguageRepository languageRepository;
    public final w_2 languages;

    public TranslateViewModel_wajahat(LanguageRepository languageRepositoryWajahat, DatabaseDaos conversationRepositoryWajahat) {
        // Both dependencies must be non-null, even though the conversation one is not stored.
        Preconditions.checkParameterIsNotNull(languageRepositoryWajahat, "languageRepositoryRowan");
        Preconditions.checkParameterIsNotNull(conversationRepositoryWajahat, "conversationRepositoryRowan");
        languageRepository = languageRepositoryWajahat;
        // This is the repository's own flow object, so consumers observe the same stream.
        languages = languageRepository.languages;

    }
}
