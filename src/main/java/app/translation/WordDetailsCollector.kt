/*
 * Wraps another FlowCollector and forwards every emitted string to it unchanged.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

 class WordDetailsCollector(private val collector: FlowCollector<String>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
