/*
 * For each string, launches a TranslateCoroutine on IO in the given scope, so emit returns without
 * waiting, and cancelling that scope's job also cancels these launches.
 */
package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TranslationLauncher(private val scope: CoroutineScope, private val activity: LanguageTranslatorActivity_wajahat) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    scope.launch(Dispatchers.IO, block = TranslateCoroutine(activity, value))
  }
}
