/*
 * Passes the given translated string unchanged to the calling flow's collector.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.TranslatedTextEmitter(translatedText: String) {
    return emit(translatedText)
}
