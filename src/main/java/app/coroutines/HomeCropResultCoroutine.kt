package app.coroutines

import app.translation.AppState
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Identifies the language of the recognized text, then opens the translator screen on Main.
 */
class HomeCropResultCoroutine(private val activity: HomeActivity_wajahat) {
    suspend fun run() {
        activity.constants.identifyLanguage(AppState.lastText)
        // Switches to Main so the screen change runs on the UI thread; the caller launches this on
        // IO.
        withContext(Dispatchers.Main) {
            HomeCropOpenLanguageCoroutine(activity).run()
        }
    }
}
