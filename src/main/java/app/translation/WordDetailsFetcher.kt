/*
 * Fetches a word's details and emits all their definitions as one newline-joined string. A non-2xx
 * response instead forwards every value from the language download flow.
 */
package app.translation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.WordDetailsFetcher (repository: LanguageRepository, word: String, dictionaryId: Int) {
    val response = repository.wordDetailsService.fetch(word)
    if (response.code() in 200..299) {
        val body = response.body()
        // A successful response with no body emits nothing.
        if (body != null) {
            emit(body.flatMap { it.meanings }.flatMap { it.definitions }.joinToString("\n") { it.definition })
        }
    } else {
        val dictionaryName = AppState.targetLanguage
        return LanguageRepository.downloadLanguage("en", dictionaryName, "No Definitions Found")
            .collect {
                emit(it)
            }
    }
}
