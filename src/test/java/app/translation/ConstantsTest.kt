/*
 * Exercises Constants against a Robolectric application: recognising text from an image URI
 * delivered through a flow, identifying a language and saving it as the from language, and saving,
 * reading and swapping the stored from and to languages. Results that arrive through ML Kit task
 * listeners are awaited by pumping the main looper.
 */
package app.translation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ConstantsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val constants = Constants(context)

    /** Runs the main looper (where ML Kit task listeners fire) until read() gives the expected value. */
    private fun <T> awaitValue(expected: T, read: () -> T) {
        // Polls for up to 60 seconds, idling the main looper and sleeping 50 ms between reads; the
        // final assertion reports the last value if the deadline passes.
        val deadline = System.currentTimeMillis() + 60_000
        while (read() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(expected, read())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recognisesTheTextOfAnImageFile() {
        // Native graphics mode makes the canvas really draw the black 100 px text on white, so the
        // saved PNG holds readable text.
        val bitmap = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText("HELLO WORLD", 40f, 160f, Paint().apply { color = Color.BLACK; textSize = 100f })
        val file = File(context.cacheDir, "text.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The returned flow's value changes only once recognition finishes, so it is polled rather
        // than read once.
        val textFlow = constants.getTextFromImage(Uri.fromFile(file))

        awaitValue("HELLO WORLD") { textFlow.value }
    }

    @Test
    fun anUnreadableUriOrAFileThatIsNoImageGivesError() {
        // A file that does not exist and a text file that cannot be decoded as an image both end
        // with the value Error.
        val missing = constants.getTextFromImage(Uri.fromFile(File(context.cacheDir, "missing.png")))
        awaitValue("Error") { missing.value }

        val notAnImage = File(context.cacheDir, "notes.txt").apply { writeText("no image here") }
        val failed = constants.getTextFromImage(Uri.fromFile(notAnImage))
        awaitValue("Error") { failed.value }
    }

    @Test
    fun theIdentifiedLanguageIsSavedAsTheFromLanguage() {
        // en is saved first, so reading es afterwards shows that identification overwrote it.
        runBlocking { constants.saveFromLanguage("en") }

        constants.identifyLanguage("¿Dónde está la biblioteca? Quiero leer un libro con mis amigos esta tarde.")

        awaitValue("es") { runBlocking { constants.getFromLanguage() } }
    }

    @Test
    fun savesReadsAndSwapsTheFromAndToLanguages() {
        runBlocking { constants.saveFromLanguage("fr"); constants.saveToLanguage("de") }
        assertEquals("fr", runBlocking { constants.getFromLanguage() })
        assertEquals("de", runBlocking { constants.getToLanguage() })

        // AppState is process-wide, so its languages are saved here and restored in finally for
        // later tests.
        val source = AppState.sourceLanguage
        val target = AppState.targetLanguage
        AppState.sourceLanguage = "it"
        AppState.targetLanguage = "ca"
        try {
            // swapLanguages stores AppState's target as the from language and its source as the to
            // language, replacing the fr and de values saved above.
            runBlocking { constants.swapLanguages() }
            assertEquals("ca", runBlocking { constants.getFromLanguage() })
            assertEquals("it", runBlocking { constants.getToLanguage() })
        } finally {
            AppState.sourceLanguage = source
            AppState.targetLanguage = target
        }
    }
}
