/*
 * Maps text-to-speech utterance callbacks onto two states in the owner's doneFlow: "start" when
 * speaking begins, and "done" when it finishes, errors or is stopped. The utteranceId is ignored,
 * so every utterance shares one state.
 */
package app.translation

import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeechProgressListener(private val owner: Constants): UtteranceProgressListener() {
    override fun onDone(utteranceId: String?) {
        owner.doneFlow.value = "done"
    }

    // An error ends the utterance too, so it is reported as "done".
    override fun onError(utteranceId: String?) {
        owner.doneFlow.value = "done"
    }

    override fun onStart(utteranceId: String?) {
        owner.doneFlow.value = "start"
    }

    override fun onStop(utteranceId: String?, interrupted: Boolean) {
        super.onStop(utteranceId, interrupted)
        owner.doneFlow.value = "done"
    }
}
