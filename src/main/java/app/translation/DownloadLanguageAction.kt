/*
 * A suspend function object that asks the view model's repository to download the given locale; it
 * does not use the scope argument.
 */
package app.translation

import com.example.translatordictionary.TranslateViewModel_wajahat

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

class DownloadLanguageAction(
    private val viewModel: TranslateViewModel_wajahat,
    private val locale: Locale
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.downloadLanguage(locale)
    }
}
