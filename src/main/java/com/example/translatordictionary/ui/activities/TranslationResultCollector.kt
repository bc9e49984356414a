/*
 * For each emitted string, switches to the Main dispatcher and runs a TranslateTextCoroutine with
 * that string as its word, suspending until the run returns.
 */
package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TranslationResultCollector(private val activity: LanguageTranslatorActivity_wajahat) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        withContext(Dispatchers.Main) {
            TranslateTextCoroutine(
                activity = activity,
                word = value
            ).run()
        }
    }
}
