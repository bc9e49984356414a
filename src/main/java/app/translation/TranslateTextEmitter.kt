/*
 * Passes the given string unchanged to the calling flow's collector.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.TranslateTextEmitter(it: String) {
    return emit(it)
}
