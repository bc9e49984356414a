/*
 * CameraX save callback for a photo written to MediaStore. On success it opens the crop screen on
 * the saved image through the activity's crop launcher; on failure it only logs the error.
 */
package app.coroutines;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.example.translatordictionary.ui.activities.CameraActivity;

public final class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraActivity activity;

    public PhotoCaptureCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onError(ImageCaptureException exc) {
        // The exception is passed as the third argument, so the stack trace is logged too.
        Log.e("CameraXApp", "Photo capture failed: " + exc.getMessage(), exc);
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputResults) {
        // The capture targets a MediaStore content URI, so this is the content URI of the new
        // image entry.
        Uri savedUri = outputResults.getSavedUri();

        String[] permissions = CameraActivity.permissions;
        CameraActivity cameraActivity = this.activity;

        CropImageOptions cropOptions = new CropImageOptions();
        CropImageContractOptions cropContractOptions = new CropImageContractOptions(savedUri, cropOptions);
        // Crop settings: guidelines always drawn, JPEG output, a blue toolbar and a black
        // background.
        cropOptions.guidelines = CropImageView.Guidelines.ON;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

        cropOptions.outputCompressFormat = compressFormat;
        cropOptions.toolbarColor = Color.parseColor("#0063E0");
        cropOptions.activityBackgroundColor = Color.parseColor("#000000");

        ActivityResultLauncher launcher = cameraActivity.cropImageLauncher;
        launcher.launch(cropContractOptions);
    }
}
