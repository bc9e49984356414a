/*
 * Emits the fixed text "Error" into the supplied flow collector when called.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(
    private val collector: FlowCollector<String>
) {
    suspend fun emitResult() {
        collector.emit("Error")
    }
}
