/*
 * The private constructor leaves the companion's instance as the only one; each emitted language
 * list replaces AppState.supportedLanguages, so the latest list wins.
 */
package com.example.translatordictionary.ui.activities

import app.translation.AppState
import kotlinx.coroutines.flow.FlowCollector

 class WordListCollector private constructor() : FlowCollector<List<String>> {
    companion object {
        val instance: WordListCollector = WordListCollector()
    }


    override suspend fun emit(value: List<String>) {
        AppState.supportedLanguages = value
    }
}
