/*
 * Wraps an upstream string flow so that every collection routes its values through a
 * FilterCollector, which drops them all when the word is blank.
 */
package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredWordFlow(
    private val upstream: Flow<String>,
    private val word: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            FilterCollector(downstream = collector, word = word)
        )
    }
}
