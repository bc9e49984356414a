/*
 * Runs the photo-to-text flows end to end with native graphics, so bitmaps drawn here hold real
 * pixels that the recognizer can read. Images are written as PNG files in the cache directory. The
 * gallery pick and the cropper are answered by feeding results back to the activity. Background
 * recognition and language identification are waited for by polling the main looper against
 * wall-clock time. A successful flow must start the text translator with the drawn Spanish
 * sentence in AppState.lastText and change the saved source language from "en" to "es"; the camera
 * flow also needs the CAMERA permission granted and CameraX bound before capture.
 */
package com.example.translatordictionary.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import app.translation.AppState
import app.translation.Constants
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Camera and photo translation: from the launcher through crop and recognition to the translator. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Drawn into the images and expected back exactly as written; identification should mark it as
     * "es".
     */
    private val text = "Quiero leer un libro con mis amigos esta tarde"

    /**
     * Starting each test at "en" makes the switch to "es" observable, and an empty lastText lets a
     * blank recognition be told apart from a read.
     */
    @Before
    fun englishFirst() {
        runBlocking { Constants(app).saveFromLanguage("en") }
        AppState.lastText = ""
    }

    /** An image file with [words] in large black letters on white (none: a blank image). */
    private fun drawn(words: String): Uri {
        // At 64px from x=40, the sentence fits within 1700px, and the baseline at y=100 keeps the
        // letters inside the 160px height. An empty string draws nothing, which leaves a plain
        // white image.
        val bitmap = Bitmap.createBitmap(1700, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText(words, 40f, 100f, Paint().apply { color = Color.BLACK; textSize = 64f })
        }
        val file = File.createTempFile("drawn", ".png", app.cacheDir)
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * With the default of zero, only tasks already due are run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Splash from the launcher intent, Start, then the home screen it opens. */
    private fun home(): HomeActivity_wajahat {
        val splash = Robolectric.buildActivity(Splash_wajahat::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle(3)
        splash.viewBinding!!.btnStart.performClick()
        idle(2)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity_wajahat::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(HomeActivity_wajahat::class.java, next).setup().get()
    }

    /** Opens the camera from the home card and grants the permission it asks for. */
    private fun camera(): CameraActivity {
        val home = home()
        home.binding.cardCameraTranslation.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, next.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, next).setup().get()
        // The camera asks for CAMERA during setup, and Robolectric does not answer the request
        // itself, so the test grants the permission and delivers the result by hand.
        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertNull(camera.imageCapture)
        camera.binding.btnCapture.performClick() // no camera bound yet: nothing to capture
        assertEquals(View.GONE, camera.binding.loadingOverlay.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        shadowOf(camera).nextStartedActivity // the permission dialog
        // Once granted, the screen must have created imageCapture and bound it to the camera
        // provider.
        assertTrue(ProcessCameraProvider.getInstance(camera).get().isBound(camera.imageCapture!!))
        return camera
    }

    /** Answers the screen's pending request: a picked image, or a cancelled pick when null. */
    private fun pick(activity: Activity, image: Uri?) {
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, request.action)
        // A null image gives RESULT_CANCELED with an intent whose data is null.
        shadowOf(activity).receiveResult(request, if (image == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent().setData(image))
        idle()
    }

    /** Answers the cropper as CropImageActivity would, cropped to [image]; gives the cropper's source. */
    private fun crop(activity: Activity, image: Uri): Uri? {
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, request.component!!.className)
        // The given image is both the original and the cropped uri. The uri returned here is the
        // source the screen put in its request, which shows what it asked to crop.
        val result = CropImage.ActivityResult(image, image, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        return request.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE)
    }

    /** Runs the main looper while recognition and identification work in the background. */
    private fun started(activity: Activity, seconds: Long = 60): Intent? {
        // Recognition runs on other threads that the looper does not drive, so this loop waits in
        // real time and returns the first started intent, or null once the time is up.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun assertTranslatorOpensWithTheText(from: Activity) {
        val next = started(from)!!
        assertEquals(LanguageTranslatorActivity_wajahat::class.java.name, next.component!!.className)
        // The opener must finish itself once it hands off to the translator.
        assertTrue(from.isFinishing)
        assertEquals(text, AppState.lastText)
        val constants = Constants(app)
        val end = System.currentTimeMillis() + 30_000
        // The source language is saved asynchronously after identification, so this polls for up
        // to 30 seconds before asserting.
        while (runBlocking { constants.getFromLanguage() } != "es" && System.currentTimeMillis() < end) idle()
        assertEquals("es", runBlocking { constants.getFromLanguage() })
        // Building the translator checks that it fills its input field from the handed-over text.
        val translator = Robolectric.buildActivity(LanguageTranslatorActivity_wajahat::class.java, next).setup().get()
        assertEquals(text, translator.binding.layoutFromText.etText.text.toString())
    }

    @Test
    fun capturedPhotoIsCroppedReadAndTranslated() {
        val camera = camera()
        // Capture shows the overlay at once, and idling lets the save run.
        camera.binding.btnCapture.performClick()
        assertEquals(View.VISIBLE, camera.binding.loadingOverlay.visibility)
        idle()
        // The photo is saved with exactly one MediaStore insert into external images as JPEG,
        // under a display name of 23 digits and dashes.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue(saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("[-0-9]{23}")))
        // The cropper's source must be a row beneath the inserted uri, which means the saved photo
        // is what gets cropped.
        assertTrue(crop(camera, drawn(text)).toString().startsWith("${saved.uri}/"))

        assertTranslatorOpensWithTheText(camera)
        // The overlay stays up after the translator starts and is hidden within the next six
        // seconds.
        assertEquals(View.VISIBLE, camera.binding.loadingOverlay.visibility)
        idle(6)
        assertEquals(View.GONE, camera.binding.loadingOverlay.visibility)
    }

    @Test
    fun galleryImageGoesTheSameWay() {
        val camera = camera()
        val image = drawn(text)
        camera.binding.btnGallery.performClick()
        assertEquals(View.VISIBLE, camera.binding.loadingOverlay.visibility)
        pick(camera, image)
        // For a gallery pick, the cropper's source is the picked image itself.
        assertEquals(image, crop(camera, image))
        assertTranslatorOpensWithTheText(camera)
    }

    @Test
    fun homePhotoIsPickedCroppedReadAndTranslated() {
        val home = home()
        // On the home screen, the settings card starts the pick directly.
        home.binding.cardSettings.performClick()
        val image = drawn(text)
        pick(home, image)
        assertEquals(View.VISIBLE, home.binding.progressView.visibility)
        assertEquals(image, crop(home, image))
        // The home flow hands on a copy written to the cache directory with the rotated_ prefix.
        assertTrue(AppState.imageUri.path!!.startsWith(app.cacheDir.path + "/rotated_"))
        assertTranslatorOpensWithTheText(home)
        assertEquals(View.VISIBLE, home.binding.progressView.visibility)
        idle(6)
        assertEquals(View.GONE, home.binding.progressView.visibility)
    }

    @Test
    fun cancelledPicksErrorAndBlankRecognitionOpenNothingAndCloseFinishes() {
        val camera = camera()
        // A cancelled pick hides the overlay and starts nothing.
        camera.binding.btnGallery.performClick()
        pick(camera, null)
        assertEquals(View.GONE, camera.binding.loadingOverlay.visibility)
        assertNull(shadowOf(camera).nextStartedActivity)
        // This file does not exist, so the crop result points at nothing readable.
        val missing = Uri.fromFile(File(app.cacheDir, "missing.png"))
        camera.binding.btnGallery.performClick()
        pick(camera, missing)
        crop(camera, missing)

        val home = home()
        home.binding.cardSettings.performClick()
        pick(home, null)
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(View.GONE, home.binding.progressView.visibility)
        home.binding.cardSettings.performClick()
        // The blank image passes the pick and the crop, but recognition finds no text.
        val blank = drawn("")
        pick(home, blank)
        crop(home, blank)

        // Eight seconds of polling must start nothing from either screen, and lastText must stay
        // empty.
        assertNull(started(home, 8))
        assertNull(shadowOf(camera).nextStartedActivity)
        assertEquals("", AppState.lastText)
        camera.binding.btnClose.performClick()
        assertTrue(camera.isFinishing)
    }
}
