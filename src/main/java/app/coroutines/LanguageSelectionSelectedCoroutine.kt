/*
 * Copies the source and target languages from the activity's constants into AppState.
 */
package app.coroutines

import app.translation.AppState
import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat

/**
 * Loads the saved source and target languages into [AppState].
 */
class LanguageSelectionSelectedCoroutine(private val activity: LanguageSelectionActivity_wajahat) {
    suspend fun run() {
        val selectedSource = activity.constants.getFromLanguage()
        AppState.sourceLanguage = selectedSource
        // If this read throws, AppState keeps the new source but the old target.
        val selectedTarget = activity.constants.getToLanguage()
        AppState.targetLanguage = selectedTarget
    }
}
