/*
 * Click handler that closes the camera screen by finishing the CameraActivity it was built with.
 */
package app.coroutines;

import android.view.View;

import com.example.translatordictionary.ui.activities.CameraActivity;

public final class CameraCloseClickListener implements View.OnClickListener {
    public final CameraActivity cameraActivity;

    // Constructor to inject the CameraActivity instance
    public CameraCloseClickListener(CameraActivity activity) {
        this.cameraActivity = activity; // Set the cameraActivity instance
    }

    @Override
    public final void onClick(View view) {
        String[] permissions = CameraActivity.permissions;
        CameraActivity cameraActivity = this.cameraActivity;
        // finish() ends the activity and returns to whatever screen started it; no result is set
        // and nothing else is done here.
        cameraActivity.finish();
    }
}
