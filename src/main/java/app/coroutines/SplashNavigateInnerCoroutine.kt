/*
 * Wraps AppState.loadHistory() so the splash step can run it inside async.
 */
package app.coroutines

import app.translation.AppState

class SplashNavigateInnerCoroutine {
    suspend fun run() = AppState.loadHistory()
}
