/*
 * Emits the full recognized text of an ML Kit vision result into the flow collector.
 */
package app.translation

import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.flow.FlowCollector

class VisionTextCollector(
    private val collector: FlowCollector<String>,
    private val visionText: Text
) {
    suspend fun emitResult() {
        collector.emit(visionText.text)
    }
}
