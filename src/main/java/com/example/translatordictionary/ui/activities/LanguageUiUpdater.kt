/*
 * Copies the current languages, countries and last input from AppState into the translator screen.
 * Flags come from country codes and names from Locale display names in the default locale, so on
 * an English device "fr" shows as "French". All the work happens in the constructor, which must
 * run on the main thread after binding is set.
 */
package com.example.translatordictionary.ui.activities

import flags.FlagUtils.getFlagResId
import app.translation.AppState
import java.util.Locale

class LanguageUiUpdater(private val activity: LanguageTranslatorActivity_wajahat) {
  init {
    activity.binding.apply {
      languageSelectionLayout.ivFromFlag.setImageResource(getFlagResId(activity,AppState.sourceCountry))
      languageSelectionLayout.tvFromLanguage.text = Locale(AppState.sourceLanguage).displayName
      languageSelectionLayout.ivToFlag.setImageResource(getFlagResId(activity,AppState.targetCountry))
      languageSelectionLayout.tvToLanguage.text = Locale(AppState.targetLanguage).displayName

      layoutFromText.ivFromFlag.setImageResource(getFlagResId(activity,AppState.sourceCountry))
      layoutFromText.tvFromLanguage.text = Locale(AppState.sourceLanguage).displayName
      layoutFromText.etText.setText(AppState.lastText)

      layoutToText.ivToFlag.setImageResource(getFlagResId(activity,AppState.targetCountry))
      layoutToText.tvToLanguage.text = Locale(AppState.targetLanguage).displayName
    }
  }
}
