/*
 * onCreate starts the camera at once if permission is already granted, and asks for it otherwise.
 * startCamera waits for the camera provider and binds the use cases. Only then is imageCapture
 * set. A gallery pick flows from selectImageLauncher to cropImageLauncher and on to
 * CameraCropCoroutine. Each preview frame's average brightness goes to LuminosityLogger.
 */
package com.example.translatordictionary.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.coroutines.CameraActivityBase
import app.coroutines.CameraCaptureClickListener
import app.coroutines.CameraCloseClickListener
import app.coroutines.CameraCropCoroutine
import app.coroutines.GalleryPickClickListener
import app.coroutines.LuminosityLogger
import app.databinding.ActivityCameraBinding
import app.translation.AppState
import app.translation.Constants
import app.translation.PickImageContract
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.launch

/**
 * Camera screen: a preview with capture, gallery and close buttons. A captured or picked image is
 * cropped, then its text is recognized and the translator opens with it.
 */
class CameraActivity : CameraActivityBase() {
    companion object {
        @JvmField
        val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCameraBinding
    lateinit var constants: Constants

    /** Set once the camera provider is ready; capture does nothing before that. */
    @JvmField
    var imageCapture: ImageCapture? = null

    /**
     * The cropped image becomes AppState.imageUri and goes to recognition; a failed or cancelled
     * crop only hides the overlay.
     */
    @JvmField
    val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) { result ->
            val croppedUri = result.uriContent
            // Success alone doesn't promise a Uri, so both are checked before AppState.imageUri is
            // overwritten.
            if (result.isSuccessful && croppedUri != null) {
                AppState.imageUri = croppedUri
                // Runs in lifecycleScope, so the recognition coroutine is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch { CameraCropCoroutine(this@CameraActivity, lifecycleScope).run() }
            } else {
                binding.loadingOverlay.visibility = View.GONE
            }
        }

    /** A picked image goes to the cropper; a cancelled pick (empty Uri) only hides the overlay. */
    private val selectImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(PickImageContract()) { uri ->
            if (uri == Uri.EMPTY) {
                binding.loadingOverlay.visibility = View.GONE
            } else {
                // The cropper shows guidelines and writes its output as JPEG.
                val cropOptions = CropImageOptions()
                cropOptions.guidelines = CropImageView.Guidelines.ON
                cropOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG
                cropOptions.toolbarColor = Color.parseColor("#0063E0")
                cropOptions.activityBackgroundColor = Color.parseColor("#000000")
                cropImageLauncher.launch(CropImageContractOptions(uri, cropOptions))
            }
        }

    /**
     * Activity-result launchers must be registered before the activity starts. Property
     * initializers satisfy that because they run during construction.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (permissions.all { grants[it] == true }) {
                // Reached only when every requested permission was granted. A denial only logs and
                // leaves the preview empty.
                startCamera()
            } else {
                Log.e("CameraXApp", "Camera permission not granted")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // If permission is already held, the system dialog is skipped.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            startCamera()
        } else {
            permissionLauncher.launch(permissions)
        }

        binding.btnCapture.setOnClickListener(CameraCaptureClickListener(this))
        binding.btnGallery.setOnClickListener(GalleryPickClickListener(this, selectImageLauncher))
        binding.btnClose.setOnClickListener(CameraCloseClickListener(this))
    }

    /** Binds the preview, image capture and luminosity analysis to the back camera. */
    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so views are touched on the main thread. get()
        // doesn't block because the future is already done when the listener runs.
        providerFuture.addListener({
            val cameraProvider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            val analysis = ImageAnalysis.Builder().build()
            // Frames are analysed on the main thread, so each averaging pass shares it with the
            // UI.
            analysis.setAnalyzer(ContextCompat.getMainExecutor(this), LuminosityAnalyzer(LuminosityLogger.INSTANCE))
            // Clears any earlier bindings, so only these three use cases stay bound.
            cameraProvider.unbindAll()
            // The camera now opens and closes with this activity's lifecycle.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis)
            // Set only after binding succeeds, so capture can't use an unbound ImageCapture.
            imageCapture = capture
        }, ContextCompat.getMainExecutor(this))
    }
}

/** Hands the average of a frame's luma (Y plane) values to the listener. */
private class LuminosityAnalyzer(private val listener: (Double) -> Any?) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        // Resets the position to 0 so the whole plane is read.
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        // Masking maps signed bytes to 0..255 (a byte of -1 becomes 255). An empty plane averages
        // to NaN.
        listener(data.map { it.toInt() and 0xFF }.average())
        // Closing releases the frame. Without it, ImageAnalysis stops delivering new frames.
        image.close()
    }
}
