/*
 * Provides a translation screen's helpers around one Context. It stores the source and target
 * language codes in a preferences DataStore, with "en" as the default for each. It reads an image
 * with five ML Kit text recognizers at once, and their results race into a single StateFlow that
 * the caller collects. It identifies a text's language and passes the code to
 * LanguageIdentificationCollector. It also copies text to the clipboard, shows a toast, and starts
 * text-to-speech through TtsInitListener.
 */
package app.translation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import java.io.IOException
import java.lang.Character.UnicodeScript

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class Constants(@JvmField val context: Context) {
    /**
     * Starts as "done"; nothing in this class writes to it.
     */
    val doneFlow = MutableStateFlow("done")
    /**
     * Stays null until speak runs, and each later call to speak points it at a newly created
     * engine.
     */
    @JvmField var tts: android.speech.tts.TextToSpeech? = null


    suspend fun getFromLanguage(): String {
        // first() suspends until the store delivers one snapshot, then returns it; a missing key
        // gives "en".
        val preferences = context.dataStore.data.first()
        val storedFromValue = preferences[stringPreferencesKey("fromLanguage")]
        return storedFromValue ?: "en"
    }

    suspend fun getToLanguage(): String {
        val preferences = context.dataStore.data.first()
        // Uses the same "en" default, so with nothing stored both languages read as "en".
        return preferences[stringPreferencesKey("toLanguage")] ?: "en"
    }

    suspend fun saveFromLanguage(fromLang: String) {
        // edit suspends until the change is written, and the change is applied as one atomic
        // update.
        context.dataStore.edit {
            it[stringPreferencesKey("fromLanguage")] = fromLang
        }
    }

    suspend fun saveToLanguage(toLang: String) {
        context.dataStore.edit {
            it[stringPreferencesKey("toLanguage")] = toLang
        }
    }

    suspend fun swapLanguages() {

        // Reads the in-memory AppState pair rather than the stored values. The two edits are
        // separate, so with from=en and to=fr a reader between them briefly sees fr and fr.
        saveFromLanguage(AppState.targetLanguage)
        saveToLanguage(AppState.sourceLanguage)
    }



    /**
     * Returns right away with "" while the recognizers run. The value may change several times: the
     * Latin result fills it, and another script's recognizer replaces it when it reads that script.
     */
    fun getTextFromImage(uri: Uri): MutableStateFlow<String> {
        // Starts as "", which the Latin recognizer's compareAndSet depends on.
        val textFlow = MutableStateFlow("")

        // One option set per recognizer: Latin uses the default options, and the others come from
        // their default builders.
        val latinOptions = TextRecognizerOptions.DEFAULT_OPTIONS

        val chineseOptions = ChineseTextRecognizerOptions.Builder().build()

        val devanagariOptions = DevanagariTextRecognizerOptions.Builder().build()

        val japaneseOptions = JapaneseTextRecognizerOptions.Builder().build()

        val koreanOptions = KoreanTextRecognizerOptions.Builder().build()

        // If the file cannot be read, "Error" is emitted on another thread, so a caller may first
        // see "" and then "Error".
        val image = try {
            InputImage.fromFilePath(context, uri)
        } catch (e: IOException) {
            e.printStackTrace()
            CoroutineScope(Dispatchers.IO).launch {
                textFlow.emit("Error")
            }

            return textFlow
        }

        // Each recognizer runs in its own scope; the recognizer clients are created inside the coroutines
        CoroutineScope(Dispatchers.IO).launch {
            // process returns a Task whose listeners are registered without an executor and so run
            // on the main thread.
            val latinRecognizer = TextRecognition.getClient(latinOptions)
            latinRecognizer.process(image)
                .addOnSuccessListener { visionText ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // Writes only while the value is still "". If the Japanese recognizer has
                        // already stored "こんにちは", the later Latin result leaves it in place.
                        textFlow.compareAndSet("", visionText.text)
                    }
                }
                .addOnFailureListener { e ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // Sets "Error" unconditionally, replacing any script result that is
                        // already there.
                        textFlow.emit("Error")
                    }


                }
                .addOnCompleteListener { latinRecognizer.close() }
        }

        CoroutineScope(Dispatchers.IO).launch {
            val chineseRecognizer = TextRecognition.getClient(chineseOptions)
            chineseRecognizer.process(image)
                .addOnSuccessListener { visionText ->
                    val recognizedText = visionText.text
                    // Only a result holding this recognizer's script replaces the value, so Latin
                    // text read by the Latin recognizer is not overwritten.
                    if (!recognizedText.hasScript(UnicodeScript.HAN)) return@addOnSuccessListener
                    // Plain assignment overwrites the Latin text or another script's result. Han
                    // text passes both the Chinese and Japanese checks, and whichever finishes
                    // last wins.
                    textFlow.value = recognizedText
                }
                .addOnFailureListener { e ->
                }
                .addOnCompleteListener { chineseRecognizer.close() }
        }

        CoroutineScope(Dispatchers.IO).launch {
            val devanagariRecognizer = TextRecognition.getClient(devanagariOptions)
            devanagariRecognizer.process(image)
                .addOnSuccessListener { visionText ->
                    val recognizedText = visionText.text
                    // Only text containing Devanagari characters replaces the current value.
                    if (!recognizedText.hasScript(UnicodeScript.DEVANAGARI)) return@addOnSuccessListener
                    textFlow.value = recognizedText
                }
                .addOnFailureListener { e ->
                }
                .addOnCompleteListener { devanagariRecognizer.close() }
        }

        CoroutineScope(Dispatchers.IO).launch {
            val japaneseRecognizer = TextRecognition.getClient(japaneseOptions)
            japaneseRecognizer.process(image)
                .addOnSuccessListener { visionText ->
                    val recognizedText = visionText.text
                    // HAN is accepted here too, so Chinese-only text also passes this check.
                    if (!recognizedText.hasScript(UnicodeScript.HIRAGANA, UnicodeScript.KATAKANA, UnicodeScript.HAN)) return@addOnSuccessListener
                    textFlow.value = recognizedText
                }
                .addOnFailureListener { e ->
                }
                .addOnCompleteListener { japaneseRecognizer.close() }
        }

        CoroutineScope(Dispatchers.IO).launch {
            val koreanRecognizer = TextRecognition.getClient(koreanOptions)
            koreanRecognizer.process(image)
                .addOnSuccessListener { visionText ->
                    val recognizedText = visionText.text
                    // Only text containing Hangul characters replaces the current value.
                    if (!recognizedText.hasScript(UnicodeScript.HANGUL)) return@addOnSuccessListener
                    textFlow.value = recognizedText
                }
                .addOnFailureListener { e ->

                }
                .addOnCompleteListener { koreanRecognizer.close() }
        }

        // Returns before any recognizer has finished, so the caller must collect the flow for the
        // results.
        return textFlow

    }

    /** Whether this text holds a character of one of these scripts. */
    private fun String.hasScript(vararg scripts: UnicodeScript) =
        codePoints().anyMatch { UnicodeScript.of(it) in scripts }
    /**
     * Failures are ignored. The code from a successful identification, which includes ML Kit's
     * "und" for an undetermined language, is passed on unchecked.
     */
    fun identifyLanguage(text: String) {
        val languageIdentification = LanguageIdentification.getClient()
        languageIdentification.identifyLanguage(text)
            .addOnSuccessListener { languageCode ->
                CoroutineScope(Dispatchers.IO).launch { LanguageIdentificationCollector(this@Constants, languageCode).saveLanguage() }

            }
            .addOnFailureListener { e ->

            }
    }

    fun copyToClipboard(text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "dictionary" is the clip's label, not its content.
        val clipData = ClipData.newPlainText("dictionary", text)
        clipboardManager.setPrimaryClip(clipData)
    }

    fun showCopiedToast() {
        Toast.makeText(context, "Copied Successfully!!", Toast.LENGTH_SHORT).show()
    }

    fun speak(text: String, language: java.util.Locale) {
        // The engine initializes asynchronously; TtsInitListener receives this instance, the
        // locale and the text.
        tts = android.speech.tts.TextToSpeech(context, TtsInitListener(this, language, text))
    }

}
