/*
 * Handles each string the crop flow emits: usable text is kept and language identification starts
 * on the IO dispatcher.
 */
package app.coroutines

import android.util.Log
import app.translation.AppState
import com.example.translatordictionary.ui.activities.CameraActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class CameraCropCollector(
    private val scope: CoroutineScope,
    private val activity: CameraActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val tag = "result"
        // Blank values and the literal "Error" go no further.
        if (value.isBlank() || value == "Error") return
        Log.e(tag, value)
        // Set before the launch, since the result coroutine reads AppState.lastText.
        AppState.lastText = value
        scope.launch(Dispatchers.IO) {
            CameraCropResultCoroutine(activity).run()
        }
    }
}
