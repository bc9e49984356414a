/*
 * Emits a fixed download-failure message into the given flow collector on each call.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

class ModelDownloadFailedCollector(
    private val collector: FlowCollector<String>
) {
    suspend fun emitResult() {
        collector.emit("downloading Model Failed")
    }
}
