package app.camera.session;

import android.view.View;

import com.example.translatordictionary.ui.activities.CameraActivity;

/**
 * Posted by CameraCropCoroutine 6 s after recognition starts (kind 2): the camera screen's loading
 * overlay is hidden, whether or not recognition has finished.
 */
public final class CameraSessionTask implements Runnable {

    public final int kind;

    public final Object owner;

    public CameraSessionTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((CameraActivity) owner).binding.loadingOverlay.setVisibility(View.GONE);
                break;
        }
    }
}
