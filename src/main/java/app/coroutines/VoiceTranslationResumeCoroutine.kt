package app.coroutines

import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat

/**
 * Swaps the languages, then refreshes the screen through onResume().
 */
class VoiceTranslationResumeCoroutine(private val activity: VoiceTranslation_wajahat) {
    suspend fun run() {
        activity.repository.swapLanguages()
        // Called by hand, not by the system, to redraw with the swapped languages.
        activity.onResume()
    }
}
