/*
 * Emits a fixed download-failure message to the calling flow's collector.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.DownloadErrorEmitter() {
    return emit("downloading Model Failed")
}
