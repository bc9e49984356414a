package app.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.translatordictionary.ui.activities.CameraActivity;

/**
 * Listener registered in the CameraActivityBase constructor. It performs member injection at most
 * once.
 */
public final class CameraActivityInjectionListener implements OnContextAvailableListener {
    public final CameraActivityBase component;

    // Constructor to inject CameraActivityBase instance
    public CameraActivityInjectionListener(CameraActivityBase cameraActivityBase) {
        this.component = cameraActivityBase; // Set the CameraActivityBase instance
    }

    @Override
    public final void onContextAvailable(Context context) {
        CameraActivityBase cameraActivityBase = this.component; // Access component
        // The flag is set before injecting, so a repeated callback never injects a second time.
        if (!cameraActivityBase.injected) {
            // Set injected to true
            cameraActivityBase.injected = true;

            // Cast the generated component to CameraActivityInjector
            CameraActivityInjector cameraActivityInjector = (CameraActivityInjector) cameraActivityBase.generatedComponent();
            Object activity = cameraActivityBase;

            // Call the injectCameraActivity method
            cameraActivityInjector.injectCameraActivity((CameraActivity) activity);
        }
    }
}
