/*
 * Writes each emitted translation into the output panel's text view, so it must be collected on
 * the main thread.
 */
package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.flow.FlowCollector

class TranslatedTextCollector(private val activity: LanguageTranslatorActivity_wajahat) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    activity.binding.layoutToText.tvTranslation.text = value
  }
}
