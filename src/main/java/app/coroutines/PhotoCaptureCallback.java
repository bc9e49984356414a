package app.coroutines;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropImageView;
import com.example.translatordictionary.ui.activities.CameraActivity;

/**
 * Capture result callback. Failures are only logged, and a saved photo goes straight into the crop
 * screen.
 */
public final class PhotoCaptureCallback implements androidx.camera.core.h_2.m_2 {
    public final CameraActivity activity;

    public PhotoCaptureCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void b(w.s0_2 exc) {
        // On failure nothing is launched and the loading overlay is not changed here.
        Log.e("CameraXApp", "Photo capture failed: " + exc.getMessage(), exc);
    }

    @Override
    public final void a(androidx.camera.core.h_2.o_2 outputResults) {
        // The URI of the MediaStore entry written by the capture becomes the crop source.
        Uri savedUri = outputResults.a;

        String[] permissions = CameraActivity.permissions;
        CameraActivity cameraActivity = this.activity;

        x3.r_2 cropOptions = new x3.r_2();
        x3.p_2 cropContractOptions = new x3.p_2(savedUri, cropOptions);
        cropOptions.B = CropImageView.Guidelines.ON;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

        // JPEG matches the image/jpeg MIME type used when the photo was saved.
        cropOptions.j0 = compressFormat;
        cropOptions.H0 = Color.parseColor("#0063E0");
        cropOptions.G0 = Color.parseColor("#000000");
        vb.j_2 unit = vb.j_2.a;

        ActivityResultLauncher launcher = cameraActivity.cropImageLauncher;
        launcher.launch(cropContractOptions);
    }
}
