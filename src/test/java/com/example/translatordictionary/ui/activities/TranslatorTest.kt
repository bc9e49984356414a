/*
 * Tests the text translator and its language picker after the real launch path of splash Start and
 * then the home card. A local dictionary server, started on a free port for each test instance and
 * passed in through dictionary.base.url, answers word lookups. Before each test the languages are
 * reset to en to es, the download state to Idle, and the interstitial singleton to null.
 * Translation, model downloads and lookups finish off the main thread. Assertions therefore wait
 * with idleUntil, which polls the main looper for up to 60 seconds, or with settle, a fixed run of
 * about three seconds used to show that nothing changes afterwards.
 */
package com.example.translatordictionary.ui.activities

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.InterstitialAdManager
import app.prefs.AppPreferences
import app.translation.AppState
import app.translation.Constants
import app.translation.DownloadState
import com.phototranslator.cameratranslator.R
import dev.dictionaryapi.DictionaryServer
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The text translator and its language picker, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = DictionaryServer.start(0)
    private lateinit var controller: ActivityController<LanguageTranslatorActivity_wajahat>
    private lateinit var translator: LanguageTranslatorActivity_wajahat

    @Before
    fun saveLanguages() {
        System.setProperty("dictionary.base.url", server.baseUrl())
        // These are process-wide values that an earlier test may have left changed.
        AppState.downloadState.value = DownloadState.Idle
        InterstitialAdManager.instance = null
        runBlocking { Constants(context).saveFromLanguage("en"); Constants(context).saveToLanguage("es") }
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("dictionary.base.url")
    }

    /**
     * done is checked before each pass, so a condition that is already true returns at once.
     * Otherwise the loop fails with the label after 60 seconds.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets background work (Apertium, the dictionary server) finish and deliver. */
    private fun settle() = repeat(150) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Runs a suspending getter on a fresh Constants and blocks for its value.
     */
    private fun saved(get: suspend Constants.() -> String) = runBlocking { Constants(context).get() }

    /**
     * This removes the started intent, and the non-null return type makes it throw when nothing
     * was started.
     */
    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /** Launcher -> splash Start -> home -> the text translator card. */
    private fun openTranslator(to: String = "Spanish") {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val splash = Robolectric.buildActivity(Splash_wajahat::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        splash.viewBinding!!.btnStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val home = Robolectric.buildActivity(HomeActivity_wajahat::class.java, next(splash)).setup().get()
        home.binding.cardLanguageTranslator.performClick()
        controller = Robolectric.buildActivity(LanguageTranslatorActivity_wajahat::class.java, next(home)).setup()
        translator = controller.get()
        idleUntil("languages shown") { bar().tvToLanguage.text == to }
    }

    private fun bar() = translator.binding.languageSelectionLayout
    private fun output() = translator.binding.layoutToText.tvTranslation
    /**
     * The timeout message includes the current output text, to show what it was stuck on.
     */
    private fun outputSettles(what: String, expected: String) =
        idleUntil("$what: ${output().text}") { output().text == expected }
    /**
     * The resource id the view's drawable was created from.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun translate(text: String) {
        translator.binding.layoutFromText.etText.setText(text)
        translator.binding.layoutFromText.btnTranslates.performClick()
    }

    @Test
    fun translatesTypedTextAfterItsModelDownload() {
        openTranslator()
        assertEquals("English", bar().tvFromLanguage.text)
        assertEquals(R.drawable.flag_es, icon(bar().ivToFlag))
        assertEquals("Spanish", translator.binding.layoutToText.tvToLanguage.text)
        translate("The house is big")
        // The first translation downloads the model and shows that message before the result.
        assertEquals(translator.getString(R.string.downloading_language), output().text)
        outputSettles("translation", "La casa es grande")
        translator.binding.layoutFromText.etText.setText("draft")
        // On resume the screen restores the last translated input over the edited draft.
        controller.pause().resume()
        idleUntil("input kept") { translator.binding.layoutFromText.etText.text.toString() == "The house is big" }

        translator.binding.layoutFromText.imagecancel.performClick()
        assertEquals("", translator.binding.layoutFromText.etText.text.toString())
        // Translating empty input leaves the downloading message in place even after settling.
        translator.binding.layoutFromText.btnTranslates.performClick()
        settle()
        assertEquals(translator.getString(R.string.downloading_language), output().text)
    }

    @Test
    fun failedModelDownloadShowsItsMessage() {
        // With "ja" as the target the model download fails, and its failure text replaces the
        // output.
        runBlocking { Constants(context).saveToLanguage("ja") }
        openTranslator("Japanese")
        translate("The house is big")
        outputSettles("failed download", "downloading Model Failed")
    }

    @Test
    fun translateWaitsForTheInterstitialWhenItsKeyIsOn() {
        openTranslator()
        // The keys are set after the screen is open, and loadAd with an idle gets an ad ready
        // before the click.
        AppPreferences.putBoolean(context, "KEY_ALL_INTERSTITIAL", true)
        AppPreferences.putString(context, "KEY_LANGUAGE_TRANSLATE_BTN_INTERSTITIAL", "1")
        InterstitialAdManager.InstanceProvider.getInstance().loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        translate("The house is big")
        // The dialog is up and no download has started; one second later the ad is done and
        // translation goes ahead.
        assertTrue(InterstitialAdManager.loadingDialog.isShowing)
        assertNotEquals(translator.getString(R.string.downloading_language), output().text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        outputSettles("translation after the ad", "La casa es grande")
    }

    @Test
    fun wordTabsShowDefinitionsOrWhyNot() {
        openTranslator()
        translator.binding.layoutFromText.etText.setText("water")
        // Tab 1 looks the word up on the local server, and settle checks that nothing later
        // overwrites the definitions.
        translator.binding.tabLayout.getTabAt(1)!!.select()
        idleUntil("definitions") { output().text.startsWith("A clear liquid") }
        settle()
        assertTrue("definitions kept: ${output().text}", output().text.startsWith("A clear liquid"))
        translator.binding.layoutFromText.etText.setText("qwertyuiop")
        translator.binding.tabLayout.getTabAt(2)!!.select()
        // An unknown word on tab 2 gives a Spanish message, and stopping the server turns the next
        // lookup into a connection message.
        outputSettles("unknown word", "Ninguna Definición Encontró")
        server.stop()
        translator.binding.layoutFromText.etText.setText("water")
        translator.binding.tabLayout.getTabAt(1)!!.select()
        outputSettles("no connection", "Internet Connection Problem")
    }

    @Test
    fun toolsCopyShareClearSwapPickAndGoHome() {
        openTranslator()
        translator.binding.layoutFromText.etText.setText("The house")
        translator.binding.layoutFromText.ivCopy.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("The house", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied Successfully!!", ShadowToast.getTextOfLatestToast())
        output().text = " La casa \n"
        translator.binding.layoutToText.ivCopy.performClick()
        // The output is copied exactly as shown, with its spaces and newline.
        assertEquals(" La casa \n", clipboard.primaryClip!!.getItemAt(0).text)

        translator.binding.layoutToText.ivshare.performClick()
        val chooser = next(translator)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Sharing trims the same output to "La casa".
        assertEquals("La casa", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        bar().ivSwap.performClick()
        // The swap exchanges the shown names and saves English as the target.
        idleUntil("swapped") { bar().tvFromLanguage.text == "Spanish" && bar().tvToLanguage.text == "English" }
        assertEquals("en", saved { getToLanguage() })

        bar().layoutFromLanguage.performClick()
        // Each language row opens the picker and tells it which side to change.
        assertEquals("from", next(translator).getStringExtra("languageSelectionType"))
        bar().layoutToLanguage.performClick()
        val picker = next(translator)
        assertEquals(LanguageSelectionActivity_wajahat::class.java.name, picker.component!!.className)
        assertEquals("to", picker.getStringExtra("languageSelectionType"))

        translator.binding.ivBack.performClick()
        assertEquals(HomeActivity_wajahat::class.java.name, next(translator).component!!.className)
        AppState.lastText = "The house"
        // Destroying the screen clears the handed-over text.
        controller.pause().stop().destroy()
        assertEquals("", AppState.lastText)
    }

    @Test
    fun speaksInputAndOutputWithTheIconFollowingDoneFlow() {
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        openTranslator()
        val from = translator.binding.layoutFromText
        // Setting doneFlow to "start" switches both speak icons to stop; after the input is
        // spoken, its icon returns to volume.
        translator.constants.doneFlow.value = "start"
        idleUntil("stop icons") { icon(from.ivSpeak) == R.drawable.ic_stop && icon(translator.binding.layoutToText.ivSpeak) == R.drawable.ic_stop }
        from.etText.setText("The house")
        from.ivSpeak.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow engine does not start itself, so onInit is called by hand; each side speaks
        // in its own saved language.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("The house", tts.lastSpokenText)
        assertEquals("en", tts.currentLanguage.language)
        idleUntil("volume icons") { icon(from.ivSpeak) == R.drawable.volume_icon }

        output().text = "La casa"
        translator.binding.layoutToText.ivSpeak.performClick()
        val toTts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        toTts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("La casa", toTts.lastSpokenText)
        assertEquals("es", toTts.currentLanguage.language)

        // A screen opened while the engine exists hears its progress on the engine's thread.
        openTranslator()
        // The second screen has registered its listener on the engine that already exists.
        val screen = toTts.utteranceProgressListener
        val speak = translator.binding.layoutToText.ivSpeak
        // Calls from another thread do not touch the icons until the main looper runs, which shows
        // the changes are posted to the main thread.
        Thread { screen.onStart("La casa") }.apply { start(); join() }
        assertEquals("not changed on the engine's thread", R.drawable.volume_icon, icon(speak))
        idleUntil("stop icons from the engine") { icon(speak) == R.drawable.ic_stop }
        Thread { screen.onStop("La casa", true) }.apply { start(); join() }
        assertEquals("not changed on the engine's thread", R.drawable.ic_stop, icon(speak))
        idleUntil("volume icons from the engine") { icon(translator.binding.layoutFromText.ivSpeak) == R.drawable.volume_icon }
    }

    @Test
    fun pickerListsSearchesSavesAndDownloadsPerTab() {
        openTranslator()
        bar().layoutFromLanguage.performClick()
        // The picker opens on tab 0 for the source and tab 1 for the target.
        assertEquals(0, openPicker().binding.include.tabLayout.selectedTabPosition)
        bar().layoutToLanguage.performClick()
        val picker = openPicker()
        assertEquals(1, picker.binding.include.tabLayout.selectedTabPosition)
        val list = picker.binding.rvLanguages
        // The list holds one row per entry in AppState.history, and Afrikaans with its flag comes
        // first.
        assertEquals(AppState.history.size, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Afrikaans", first.findViewById<TextView>(R.id.tvLanguageName).text)
        assertEquals(R.drawable.flag_za, icon(first.findViewById(R.id.ivFlag)))

        picker.binding.etSearchLanguage.setText("zzz")
        // A search with no match hides the list and shows the empty view; clearing the search
        // brings the full list back.
        assertEquals(View.VISIBLE, picker.binding.noDataFound.visibility)
        assertEquals(View.GONE, list.visibility)
        picker.binding.etSearchLanguage.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(AppState.history.size, list.adapter!!.itemCount)

        val toasts = ShadowToast.shownToastCount()
        // The japan download fails and catalan succeeds, yet both choices are saved to their tab's
        // side, with exactly one toast for each.
        pick(picker, "japan", "Downloading Failed")
        idleUntil("to saved") { saved { getToLanguage() } == "ja" }
        picker.binding.include.tabLayout.getTabAt(0)!!.select()
        pick(picker, "catalan", "Downloading Success")
        settle()
        assertEquals("one toast a result", toasts + 2, ShadowToast.shownToastCount())
        idleUntil("from saved") { saved { getFromLanguage() } == "ca" }

        picker.binding.ivBack.performClick()
        assertTrue(picker.isFinishing)
        controller.pause().resume()
        // After the picker closes, resuming the translator shows both new names.
        idleUntil("choice shown") { bar().tvFromLanguage.text == "Catalan" && bar().tvToLanguage.text == "Japanese" }
    }

    private fun openPicker(): LanguageSelectionActivity_wajahat =
        Robolectric.buildActivity(LanguageSelectionActivity_wajahat::class.java, next(translator)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun pick(picker: LanguageSelectionActivity_wajahat, search: String, toast: String) {
        picker.binding.etSearchLanguage.setText(search)
        shadowOf(Looper.getMainLooper()).idle()
        // The search must leave exactly one row, and that row is the one clicked.
        assertEquals(1, picker.binding.rvLanguages.adapter!!.itemCount)
        picker.binding.rvLanguages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("toast $toast") { ShadowToast.getTextOfLatestToast() == toast }
    }
}
