/*
 * Switches both speak buttons from a string flow: exactly "done" shows the volume icon, and any
 * other value shows the stop icon. Because it touches views, it must be collected on the main
 * thread.
 */
package com.example.translatordictionary.ui.activities

import com.phototranslator.cameratranslator.R
import kotlinx.coroutines.flow.FlowCollector

class PlaybackIconCollector(private val activity: LanguageTranslatorActivity_wajahat) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    if (value == "done") {
      activity.binding.layoutFromText.ivSpeak.setImageResource(R.drawable.volume_icon)
      activity.binding.layoutToText.ivSpeak.setImageResource(R.drawable.volume_icon)
    } else {
      activity.binding.layoutFromText.ivSpeak.setImageResource(R.drawable.ic_stop)
      activity.binding.layoutToText.ivSpeak.setImageResource(R.drawable.ic_stop)
    }
  }
}
