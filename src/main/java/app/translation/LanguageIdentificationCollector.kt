/*
 * Passes one language code to the owner's saveFromLanguage when saveLanguage runs.
 */
package app.translation

class LanguageIdentificationCollector(
    private val owner: Constants,
    private val languageCode: String
) {

    suspend fun saveLanguage() {
        owner.saveFromLanguage(languageCode)
    }
}
