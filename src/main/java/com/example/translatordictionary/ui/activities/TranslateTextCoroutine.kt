package com.example.translatordictionary.ui.activities

/**
 * Shows one word-details result (definitions or a message) in the output box; runs on Main.
 */
class TranslateTextCoroutine(
    private val activity: LanguageTranslatorActivity_wajahat,
    private val word: String
) {
    fun run() {
        activity.binding.layoutToText.tvTranslation.text = word
    }
}
