/*
 * Swaps the translator activity's language pair through its constants object, then calls the
 * activity's onResume directly.
 */
package app.coroutines

import com.example.translatordictionary.ui.activities.LanguageTranslatorActivity_wajahat

class ActivityResumeCoroutine(
    private val activity : LanguageTranslatorActivity_wajahat
) {

    suspend fun invokeSuspend() {
        activity.constants.swapLanguages()
        activity.onResume()
    }
}
