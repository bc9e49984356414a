package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.CoroutineScope

/**
 * Looks one English translation up in the dictionary (TranslateTextCoroutine2); being a
 * suspend (CoroutineScope) -> Unit, it is passed straight to launch.
 */
class TranslateCoroutine(
    private val activity: LanguageTranslatorActivity_wajahat,
    private val word: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TranslateTextCoroutine2(activity, word).run()
    }
}
