/*
 * Emits the full recognised text of an ML Kit result to the collector.
 */
package app.translation

import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.VisionTextEmitterC(visionText: Text) {
    return emit(visionText.text)
}
