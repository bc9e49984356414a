/*
 * Forwards each upstream value downstream only when the fixed word is not blank, so either every
 * value passes or none does.
 */
package com.example.translatordictionary.ui.activities

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
    private val downstream: FlowCollector<String>,
    private val word: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (word.isNotBlank()) {
            downstream.emit(value)
        }
    }
}
