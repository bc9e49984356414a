package app.coroutines

import app.translation.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the saved history in the background and stores it in [AppState].
 */
class SplashNavigateCoroutine {
    suspend fun run(scope: CoroutineScope) {
        // Awaiting at once means AppState.history is set only after loading finishes.
        val history = scope.async { SplashNavigateInnerCoroutine().run() }.await()
        AppState.history = history
    }
}
