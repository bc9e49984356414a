/*
 * Robolectric tests that drive the voice translation screen along the real start path: the
 * launcher intent opens the splash, its Start button leads to home, and home's voice card leads to
 * the screen. Each next activity is built from the intent the previous one started. The helpers
 * open, until, recognise and bar share the lateinit field voice, so open must run first in a test
 * before any binding is read. defaults runs before each test and saves English as the from
 * language and Spanish as the to language; that is why the tests expect "en", "English" and
 * "Spanish". The remote config property is cleared after each test.
 */
package com.example.translatordictionary.ui.activities

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import app.ads.InterstitialAdManager
import app.translation.AppState
import app.translation.Constants
import com.phototranslator.cameratranslator.R
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Voice translation, reached from the app's start (splash -> home -> voice card). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VoiceTranslationTest.SpeakingTts::class])
class VoiceTranslationTest {
    /** An engine that is speaking from speak() until stop(), as a device's is. */
    @Implements(TextToSpeech::class)
    class SpeakingTts : ShadowTextToSpeech() {
        /**
         * Speaking means some text has been spoken and isStopped is false, so a stop() ends it.
         */
        @Implementation
        fun isSpeaking() = lastSpokenText != null && !isStopped
    }

    /**
     * The application context used for the launch intent, the saved languages, the clipboard and
     * the flag lookups.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set by open(); calling open() again replaces it with a freshly reached screen.
     */
    private lateinit var voice: VoiceTranslation_wajahat

    /** Runs the main looper until [done] holds: the screen's work runs on IO threads and comes back there. */
    private fun until(done: () -> Boolean) {
        // The deadline is wall-clock time: at about 70 ms per pass, 60 s allows roughly 850 checks
        // before the assertion fails.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Advances the main looper's clock by 50 ms and runs whatever is due by then, so
            // results posted back from other threads get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A real sleep lets the background threads progress, since idleFor only runs the main
            // thread.
            Thread.sleep(20)
        }
    }

    @Before
    fun defaults() {
        // State in these singletons lasts across tests in one JVM, so each test resets it and no
        // interstitial carries over.
        AppState.lastText = ""
        AppState.sourceCountry = "us"
        AppState.targetCountry = "us"
        InterstitialAdManager.instance = null
        // Waits for both saves before any screen opens.
        runBlocking { Constants(context).apply { saveFromLanguage("en"); saveToLanguage("es") } }
    }

    @After
    fun noRemoteConfigFile() {
        // open() sets this only when it is given a config, so clearing it here keeps one test's
        // values out of the next.
        System.clearProperty("remote.config.file")
    }

    /** Launcher intent -> splash (Start) -> home -> voice card, with [remoteConfig] as the fetched values. */
    private fun open(remoteConfig: String? = null) {
        if (remoteConfig != null) {
            // The JSON goes to a temporary file whose path is published in the remote.config.file
            // system property.
            val file = File.createTempFile("remote", ".json").apply { writeText(remoteConfig) }
            System.setProperty("remote.config.file", file.path)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val splash = Robolectric.buildActivity(Splash_wajahat::class.java, launch).setup().get()
        // Gives the splash 3 s of looper time before Start is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        splash.viewBinding!!.btnStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Home is built from the intent that the splash started, so any extras reach it as they
        // would on a device.
        val home = Robolectric.buildActivity(HomeActivity_wajahat::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        home.binding.cardVoiceTranslation.performClick()
        voice = Robolectric.buildActivity(VoiceTranslation_wajahat::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The target-language name only appears once the screen has finished its loading work, so
        // the tests wait for it.
        until { bar().tvToLanguage.text.isNotEmpty() }
    }

    private fun bar() = voice.binding.languageSelectionLayout
    private fun input() = voice.binding.layoutFromText.etText
    private fun output() = voice.binding.layoutToText.tvTranslation
    /**
     * The resource id that the view's drawable was created from. Tests compare it with R.drawable
     * ids and flag ids.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId
    /**
     * The flag resource id for a country code such as "es" or "us".
     */
    private fun flag(country: String) = flags.FlagUtils.getFlagResId(context, country)

    /** Presses the mic and answers the recognizer the way a device would. */
    private fun recognise(resultCode: Int, vararg phrases: String): Intent {
        voice.binding.layoutFromText.btnSpeak.performClick()
        // Taking the started activity also removes it from the queue, so the next mic press yields
        // the next request.
        val started = shadowOf(voice).nextStartedActivityForResult
        // Without phrases the answer carries no data. Otherwise the phrases are passed in the
        // given order.
        val answer = if (phrases.isEmpty()) null
            else Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*phrases))
        // The result goes back with the original request intent, so its request code matches.
        shadowOf(voice).receiveResult(started.intent, resultCode, answer)
        return started.intent
    }

    @Test
    fun recognisedPhraseIsTranslatedIntoSpanish() {
        open()
        // Two candidates are given, and the next check expects only the first one in the input.
        val recognizer = recognise(Activity.RESULT_OK, "The house is big", "The horse is big")
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.action)
        assertEquals("en", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals("The house is big", input().text.toString())
        voice.binding.layoutFromText.btnTranslates.performClick()
        // The translation arrives asynchronously, so the test waits for it, up to the 60 s limit.
        until { output().text.toString() == "La casa es grande" }
    }

    @Test
    fun translateShowsTheInterstitialFirstWhenItsRuleIsOn() {
        // All three keys together switch the rule on. The per-button key is the string "1", not a
        // number.
        open("""{"KEY_ALL_INTERSTITIAL": true, "KEY_INTERSTITIAL_AD_ID": "unit", "KEY_VOICE_TRANSLATE_BTN_INTERSTITIAL": "1"}""")
        input().setText("The house is big")
        voice.binding.layoutFromText.btnTranslates.performClick()
        // Right after the click the loading dialog is up and the output is still empty, so the ad
        // comes before the translation.
        assertTrue(InterstitialAdManager.loadingDialog.isShowing)
        assertEquals("", output().text.toString())
        until { output().text.toString() == "La casa es grande" }
        assertFalse(InterstitialAdManager.loadingDialog.isShowing)
    }

    @Test
    fun cancelledRecognitionAndBlankInputChangeNothing() {
        open()
        input().setText("hello")
        // A cancel with no data, then a cancel that carries phrases: neither may change the input.
        recognise(Activity.RESULT_CANCELED)
        assertEquals("hello", input().text.toString())
        recognise(Activity.RESULT_CANCELED, "hello there")
        assertEquals("hello", input().text.toString())
        voice.binding.layoutFromText.btnSpeak.performClick() // no match: an answer without results
        // RESULT_OK with an intent that has no EXTRA_RESULTS.
        shadowOf(voice).receiveResult(shadowOf(voice).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        assertEquals("hello", input().text.toString())
        voice.binding.layoutFromText.imagecancel.performClick()
        assertEquals("", input().text.toString())
        voice.binding.layoutFromText.btnTranslates.performClick()
        // Nothing observable changes here, so until is used as a plain 2 s wait.
        val end = System.currentTimeMillis() + 2_000
        until { System.currentTimeMillis() > end }
        assertEquals(voice.getString(R.string.downloading_language), output().text.toString())
    }

    @Test
    fun copyShareClearAndBack() {
        open()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        input().setText("hello")
        voice.binding.layoutFromText.ivCopy.performClick()
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied Successfully!!", ShadowToast.getTextOfLatestToast())
        // The leading and trailing spaces survive the copy, but the share text below is expected
        // trimmed to "hola".
        output().text = " hola "
        voice.binding.layoutToText.ivCopy.performClick()
        assertEquals(" hola ", clipboard.primaryClip!!.getItemAt(0).text)
        voice.binding.layoutToText.ivshare.performClick()
        val chooser = shadowOf(voice).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33 on.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("hola", share.getStringExtra(Intent.EXTRA_TEXT))
        voice.binding.ivBack.performClick()
        assertTrue(voice.isFinishing)
    }

    @Test
    fun speakTogglesAndItsIconFollowsThePlayback() {
        open()
        val speak = voice.binding.layoutToText.ivSpeak
        // The icon follows doneFlow: "start" shows ic_stop and "done" shows volume_icon.
        voice.repository.doneFlow.value = "start"
        until { icon(speak) == R.drawable.ic_stop }
        voice.repository.doneFlow.value = "done"
        until { icon(speak) == R.drawable.volume_icon }
        // Marks Spanish as available in the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        output().text = "hola"
        speak.performClick()
        val tts = shadowOf(voice.repository.tts)
        // The test calls onInit with SUCCESS itself; the checks after it expect "hola" to have
        // been spoken in Spanish by then.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("hola", tts.lastSpokenText)
        assertEquals("es", tts.currentLanguage.language)
        // A second press while SpeakingTts reports speaking is expected to stop the engine.
        speak.performClick()
        assertTrue(tts.isStopped)

        // A screen opened while the engine exists hears its progress on the engine's thread.
        open()
        val screen = tts.utteranceProgressListener
        val icon = voice.binding.layoutToText.ivSpeak
        // The callback runs on another thread and is joined. The icon stays unchanged until the
        // main looper runs, so the update must be posted to the main thread.
        Thread { screen.onStart("hola") }.apply { start(); join() }
        assertEquals("not changed on the engine's thread", R.drawable.volume_icon, icon(icon))
        until { icon(icon) == R.drawable.ic_stop }
    }

    @Test
    fun languageBarPicksEachSideAndSwapShowsSavedLanguages() {
        open()
        assertEquals("English", bar().tvFromLanguage.text)
        assertEquals("Spanish", bar().tvToLanguage.text)
        assertEquals(flag("es"), icon(bar().ivToFlag))
        // Each side opens the language picker with languageSelectionType set to "from" or "to".
        for ((side, type) in listOf(bar().layoutFromLanguage to "from", bar().layoutToLanguage to "to")) {
            side.performClick()
            val picker = shadowOf(voice).nextStartedActivity
            assertEquals(LanguageSelectionActivity_wajahat::class.java.name, picker.component!!.className)
            assertEquals(type, picker.getStringExtra("languageSelectionType"))
        }
        bar().ivSwap.performClick()
        until { bar().tvFromLanguage.text == "Spanish" }
        assertEquals("English", bar().tvToLanguage.text)
        assertEquals(flag("es"), icon(bar().ivFromFlag))
        assertEquals(flag("us"), icon(bar().ivToFlag))
        // The swap is also saved, so the repository now reads "es" as the from language.
        assertEquals("es", runBlocking { voice.repository.getFromLanguage() })
    }
}
