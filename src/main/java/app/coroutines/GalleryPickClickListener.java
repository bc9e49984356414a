package app.coroutines;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.databinding.ActivityCameraBinding;
import com.example.translatordictionary.ui.activities.CameraActivity;

/**
 * Opens an image picker through the given launcher, showing the camera screen's loading overlay
 * first.
 */
public final class GalleryPickClickListener implements View.OnClickListener {
    public final CameraActivity cameraActivity;
    public final ActivityResultLauncher selectImageContract;

    // Constructor to inject CameraActivity and selectImageContract
    public GalleryPickClickListener(CameraActivity activity, ActivityResultLauncher contract) {
        this.cameraActivity = activity; // Set the cameraActivity instance
        this.selectImageContract = contract; // Set the selectImageContract instance
    }

    @Override
    public final void onClick(View view) {
        String[] permissions = CameraActivity.permissions; // Get the permissions array from CameraActivity
        CameraActivity cameraActivity = this.cameraActivity; // Access the cameraActivity instance
        ActivityResultLauncher launcher = this.selectImageContract; // Access the selectImageContract instance
        ActivityCameraBinding activityCameraBinding = cameraActivity.binding; // Get the binding instance from CameraActivity
        activityCameraBinding.loadingOverlay.setVisibility(0); // Show the loading overlay
        // The empty string is the input handed to the launcher's contract. What it selects depends
        // on the contract the launcher was registered with.
        launcher.launch(""); // Launch the image selection contract
    }
}
