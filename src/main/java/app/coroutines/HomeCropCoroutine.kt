package app.coroutines

import android.os.Handler
import android.os.Looper
import app.tasks.DispatchTask
import app.translation.AppState
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat
import kotlinx.coroutines.CoroutineScope

/**
 * Schedules the 6s task, then collects the text recognized in the cropped image.
 */
class HomeCropCoroutine(
    private val activity: HomeActivity_wajahat,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        // Needs a thread with a Looper, or !! throws. The task runs after 6 s even if recognition
        // already finished.
        Handler(Looper.myLooper()!!).postDelayed(DispatchTask(2, activity), 6000L)
        activity.constants.getTextFromImage(AppState.imageUri)
            .collect(HomeCropCollector(scope, activity))
    }
}
