/*
 * Emits the text given at construction, unchanged, into the flow collector.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

class TextCollector(
    private val collector: FlowCollector<String>,
    private val text: String
) {
    suspend fun emitResult() {
        collector.emit(text)
    }
}
