/*
 * Runs translation, model download, language listing and dictionary lookup through the app's Hilt
 * components, which buildComponents builds by hand as the screens would get them. A local
 * DictionaryServer answers dictionary requests, and its base URL reaches the app through a system
 * property. Results arrive through flows fed by task listeners on the main thread, so await runs
 * each block on an IO coroutine while the test thread keeps idling the main looper.
 */
package app.translation

import android.os.Looper
import com.example.translatordictionary.TranslateViewModel_wajahat
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dev.dictionaryapi.DictionaryServer
import di.AppModule
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.DatabaseModule

/** The translation engines reached through the app's own components, as the screens reach them. */
@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    private lateinit var server: DictionaryServer
    private lateinit var viewModel: TranslateViewModel_wajahat

    @Before
    fun buildComponents() {
        // Port 0 lets the server take any free port; the property is set before the components are
        // built, so anything that reads it while being built sees this server.
        server = DictionaryServer.start(0)
        System.setProperty("dictionary.base.url", server.baseUrl())
        val singleton = SingletonComponentImpl(DatabaseModule(), AppModule(), ApplicationContextModule(RuntimeEnvironment.getApplication()))
        val retained = singleton.retainedComponentBuilder().build() as ActivityRetainedComponentImpl
        val viewModels = ComponentFactory(singleton, retained).build() as ViewModelCImpl
        // The view model is taken from the component's view model map, keyed by its class name.
        viewModel = viewModels.hiltViewModelMap[TranslateViewModel_wajahat::class.java.name]!!.get() as TranslateViewModel_wajahat
        // downloadState lives in the process-wide AppState, so it is reset to Idle before each
        // test.
        AppState.downloadState.value = DownloadState.Idle
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("dictionary.base.url")
    }

    /** Runs [block] off the main thread while the main looper delivers the tasks' listeners. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        val end = System.currentTimeMillis() + 60_000
        // Idling every 20 ms lets main-thread listeners complete the work the IO block waits on;
        // after 60 seconds the test fails as timed out.
        while (!result.isCompleted) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result.getCompleted()
    }

    /**
     * Skips progress emissions that start with Downloading and returns the first real result.
     */
    private fun translated(flow: kotlinx.coroutines.flow.Flow<String>) =
        await { flow.first { !it.startsWith("Downloading") } }

    @Test
    fun translatesASentenceIntoSpanishAndBack() {
        assertEquals("La casa es grande", translated(viewModel.translate("en", "es", "The house is big")))
        // translateToEnglish is awaited until its flow gives a non-empty string.
        assertEquals("The house is big", await { viewModel.translateToEnglish("es", "La casa es grande").first { it.isNotEmpty() } })
    }

    @Test
    fun languageWithoutAModelFailsItsDownloadAndItsTranslation() {
        // Japanese has no model available, so translation reports the failed download as its text,
        // and the download action ends in Failed.
        assertEquals("downloading Model Failed", translated(viewModel.translate("en", "ja", "The house is big")))
        await { DownloadLanguageAction(viewModel, Locale("ja")).invoke(CoroutineScope(Dispatchers.IO)) }
        // Waits past Downloading for the final state.
        assertEquals(DownloadState.Failed, await { AppState.downloadState.first { it != DownloadState.Downloading } })
    }

    @Test
    fun downloadedLanguageIsListed() {
        await { DownloadLanguageAction(viewModel, Locale("es")).invoke(CoroutineScope(Dispatchers.IO)) }
        assertEquals(DownloadState.Succeeded, await { AppState.downloadState.first { it != DownloadState.Downloading } })
        viewModel.loadSupportedLanguages()
        // Once the Spanish model is downloaded, reloading the languages lists es alongside en.
        assertTrue(await { viewModel.languages.first { "es" in it } }.contains("en"))
    }

    @Test
    fun dictionaryGivesDefinitionsOrATranslatedNotFound() {
        // A known word yields its definitions; an unknown one, with Spanish as the target, yields
        // the not-found message translated into Spanish.
        val definitions = await { flow { WordDetailsFetcher(viewModel.repository, "water", 1) }.first() }
        assertTrue(definitions, definitions.startsWith("A clear liquid"))
        AppState.targetLanguage = "es"
        assertEquals("Ninguna Definición Encontró",
            await { flow { WordDetailsFetcher(viewModel.repository, "qwertyuiop", 1) }.first { !it.startsWith("Downloading") } })
    }
}
