package app.translation

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository's download of one language's model: runs DownloadLanguageSuspend on the IO
 * dispatcher and returns its download task.
 */
@Suppress("UNCHECKED_CAST")
suspend fun LanguageRepository.downloadLanguage(locale: Locale): Any? =
    withContext(Dispatchers.IO, DownloadLanguageSuspend(this, locale, null) as suspend CoroutineScope.() -> Any?)
