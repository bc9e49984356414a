/*
 * Translates the text currently typed on the voice translation screen and shows the result. The
 * text is stored in AppState.lastText. A flow is then built from
 * LanguageRepository.downloadLanguage for the stored source and target languages. Values are
 * filtered so they pass only while lastText is non-blank, the upstream runs on the IO dispatcher,
 * and the flow is conflated. Each surviving value is written to the translation view.
 */
package app.coroutines

import app.translation.AppState
import app.translation.LanguageRepository
import com.example.translatordictionary.TranslateViewModel_wajahat
import com.example.translatordictionary.ui.activities.VoiceTranslation_wajahat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class VoiceTranslateTextJob(private val activity: VoiceTranslation_wajahat) {

    suspend fun invokeSuspend() {

        val textToTranslate = activity.binding.layoutFromText.etText.text.toString()
        AppState.lastText = textToTranslate

        val viewModel = (activity.viewModel.value as TranslateViewModel_wajahat)
        val translateFlow: Flow<String> = LanguageRepository.downloadLanguage(AppState.sourceLanguage,AppState.targetLanguage,AppState.lastText)

        // flowOn moves the upstream work to IO while collection stays in the caller's context, and
        // conflate keeps only the latest value when the view falls behind.
        TextFilterFlow(translateFlow)
            .flowOn(Dispatchers.IO)
            .conflate()
            .collect(TranslatedTextCollector(activity))
    }

    // Passes values through only while the last entered text is not blank.
    class TextFilterFlow(private val upstream: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect { text ->
                if (AppState.lastText.isNotBlank())  {
                    collector.emit(text)
                }
            }
        }
    }

    class TranslatedTextCollector(private val activity: VoiceTranslation_wajahat) : FlowCollector<String> {
        override suspend fun emit(translatedText: String) {
            activity.binding.layoutToText.tvTranslation.setText(translatedText)
        }
    }

}
