/*
 * Wraps a string flow so that each collection passes through NonBlankTextFilter before it reaches
 * the given collector.
 */
package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranslatedTextFlow(private val upstream: Flow<String>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(NonBlankTextFilter(collector))
  }
}
