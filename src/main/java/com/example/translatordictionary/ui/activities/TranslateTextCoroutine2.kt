package com.example.translatordictionary.ui.activities

import app.translation.WordDetailsFetcher
import app.translation.InternetErrorHandler
import flows.FilteredWordFlowHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow

/**
 * Fetches details for one word and passes each result to TranslateTextCoroutine.
 */
class TranslateTextCoroutine2(
    private val activity: LanguageTranslatorActivity_wajahat,
    private val word: String
) {
    /**
     * Suspends until the whole flow has been collected.
     */
    suspend fun run() {
        val viewModel = activity.getViewModel()
        // The tab is read once, so switching tabs during a run does not change the index.
        val tabPosition = activity.getBinding().tabLayout.getSelectedTabPosition()
        viewModel.repository.let { repository ->
            // Create the word details fetcher
            val fetched: Flow<String> = flow {
                WordDetailsFetcher(
                    repository = repository,
                    word = word,
                    dictionaryId = tabPosition
                )
            }

            // Handle errors with custom handler
            val caught = fetched.catch { InternetErrorHandler(it) }

            // Skip all results when the word is blank
            val filtered = FilteredWordFlow(upstream = caught, word = word)

            val adapted = FilteredWordFlowHelper.adapt(
                flow = filtered
            )

            // Each result is handled on the Main dispatcher
            adapted.collect(TranslationResultCollector(activity))
        }
    }
}
