package app.translation

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.WordDetailsFetcher (repository: LanguageRepository, word: String, dictionaryId: Int) {
    val response = repository.wordDetailsService.fetch(word)
    // Only 2xx responses read the body; any other code falls back below.
    if (response.code() in 200..299) {
        val body = response.body()
        if (body != null) {
            body[0]
            // any non-null body fails here after its first entry is read
            throw NullPointerException()
        }
    } else {
        val dictionaryName = AppState.dictionaryName
        // Relays each value from the language download, ending with its last emission.
        return repository.downloadLanguage("en", dictionaryName, "No Definitions Found")
            .collect {
                emit(it)
            }
    }
}
