package app.translation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class SpeechRecognitionContract : ActivityResultContract<String, String>() {

    /**
     * The recognizer language comes from AppState.sourceLanguage.
     */
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                android.speech.RecognizerIntent.EXTRA_LANGUAGE,
                AppState.sourceLanguage
            )
            putExtra(
                android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(
                android.speech.RecognizerIntent.EXTRA_PROMPT,
                "Speak to text"
            )
        }
    }

    /**
     * A null intent gives an empty string; otherwise only the first entry of EXTRA_RESULTS is
     * returned.
     * A result other than RESULT_OK, or one without results, gives an empty string too.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        return intent
            ?.takeIf { resultCode == Activity.RESULT_OK }
            ?.let {
                (it.getStringArrayListExtra(
                    android.speech.RecognizerIntent.EXTRA_RESULTS
                ) as ArrayList<String>?)?.firstOrNull()
            }
            .orEmpty()
    }
}
