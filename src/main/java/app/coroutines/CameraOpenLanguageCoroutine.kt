/*
 * Runs on the Main dispatcher after language identification, switching from the camera screen to
 * the translator screen.
 */
package app.coroutines

import android.content.Intent
import com.example.translatordictionary.ui.activities.CameraActivity
import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat

/**
 * Opens the translator screen and closes the camera screen.
 */
class CameraOpenLanguageCoroutine(private val activity: CameraActivity) {
    fun run() {
        val intent = Intent(activity, LanguageTranslatorActivity_wajahat::class.java)
        activity.startActivity(intent)
        // Finished only after the new screen is started, so Back does not return here.
        activity.finish()
    }
}
