/*
 * Runs on the Main dispatcher after language identification, switching from the home screen to the
 * translator screen.
 */
package app.coroutines

import android.content.Intent
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat

/**
 * Opens the translator screen and closes the home screen.
 */
class HomeCropOpenLanguageCoroutine(private val activity: HomeActivity_wajahat) {
    fun run() {
        val intent = Intent(activity, LanguageTranslatorActivity_wajahat::class.java)
        activity.startActivity(intent)
        // Finished only after the new screen is started, so Back does not return here.
        activity.finish()
    }
}
