/*
 * Emits the fixed text "Error" to the calling flow's collector.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.TextImageErrorEmitter() {
    return emit("Error")
}
