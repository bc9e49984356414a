/*
 * Wraps a downstream string collector and forwards only values containing a non-whitespace
 * character.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class BlankTextFilter(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotBlank()) {
            downstream.emit(value)
        }
    }
}
