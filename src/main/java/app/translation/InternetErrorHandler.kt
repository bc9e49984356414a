/*
 * Emits a fixed connection-problem message to the calling flow's collector.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.InternetErrorHandler(throwable: Throwable) {
    return emit("Internet Connection Problem")
}
