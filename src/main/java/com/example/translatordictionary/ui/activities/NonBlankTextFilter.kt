/*
 * Passes each value on only while AppState.lastText has non-whitespace content; the value itself
 * is never checked.
 */
package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.flow.FlowCollector
import app.translation.AppState

class NonBlankTextFilter(private val downstream: FlowCollector<String>) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    if (!AppState.lastText.isBlank()) {
      downstream.emit(value)
    }
  }
}
