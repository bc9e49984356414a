/*
 * Hilt component contract that performs field injection into a CameraActivity.
 */
package app.coroutines;

import com.example.translatordictionary.ui.activities.CameraActivity;

public interface CameraActivityInjector {
    void injectCameraActivity(CameraActivity activity);
}
