/*
 * Emits a translation failure's exception message as a string; a null message becomes "null".
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

class TranslateTextErrorCollector(
    private val collector: FlowCollector<String>,
    private val exception: Exception
) {
    suspend fun emitResult() {
        collector.emit(exception.message.toString())
    }
}
