package app.coroutines;

import android.content.ContentValues;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import app.databinding.ActivityCameraBinding;
import com.example.translatordictionary.ui.activities.CameraActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Takes a photo into the shared image collection through MediaStore and hands the result to
 * PhotoCaptureCallback.
 */
public final class CameraCaptureClickListener implements View.OnClickListener {
    public final CameraActivity cameraActivity;

    // Constructor to inject the CameraActivity instance
    public CameraCaptureClickListener(CameraActivity activity) {
        this.cameraActivity = activity; // Set the cameraActivity instance
    }

    @Override
    public final void onClick(View view) {
        String[] permissions = CameraActivity.permissions;
        CameraActivity cameraActivity = this.cameraActivity;
        ActivityCameraBinding activityCameraBinding = cameraActivity.binding;
        // 0 is View.VISIBLE. This runs before the null check, so the early return below hides the
        // overlay again.
        activityCameraBinding.loadingOverlay.setVisibility(0);
        ImageCapture imageCapture = cameraActivity.imageCapture;
        if (imageCapture == null) {
            activityCameraBinding.loadingOverlay.setVisibility(View.GONE);
            return;
        }

        // Millisecond precision keeps names from quick consecutive shots distinct. Locale.US keeps
        // the digits ASCII whatever the device locale is.
        String format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(Long.valueOf(System.currentTimeMillis()));

        // Create time stamped name and MediaStore entry.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, format);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from API 29. On 28 and below the column is left out.
        if (Build.VERSION.SDK_INT > 28) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image");
        }

        // Create output options object which contains file + metadata
        ImageCapture.OutputFileOptions.Builder outputOptions = new ImageCapture.OutputFileOptions.Builder(
                cameraActivity.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
        );
        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(outputOptions.build(), ContextCompat.getMainExecutor(cameraActivity), new PhotoCaptureCallback(cameraActivity));

    }
}
