/*
 * After a capture completes, submits one follow-up request that turns the flash off, derived from
 * the session's current capture config. All of this runs under the session's lock.
 */
package app.camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

import app.tasks.Log2;
import camera2impl.CaptureRequestBuilder;
import cameraimpl.CaptureConfig;
import cameraimpl.SessionConfig;

public final class FlashOffCallback extends CameraCaptureSession.CaptureCallback {

    public final CaptureSessionImpl session;

    public FlashOffCallback(CaptureSessionImpl session) {
        this.session = session;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        synchronized (this.session.lock) {
            SessionConfig sessionConfig = this.session.sessionConfig;
            // Without a session config there is no capture config to base the request on, so the
            // callback does nothing.
            if (sessionConfig == null) {
                return;
            }
            CaptureConfig captureConfig = sessionConfig.captureConfig;
            Log2.debug("CaptureSession", "Submit FLASH_MODE_OFF request");
            CaptureSessionImpl captureSession = this.session;
            captureSession.captureQuirk.getClass();
            // The request is issued while the session lock is still held, so the config cannot
            // change between reading it and submitting the request.
            captureSession.issueCaptureRequests(Collections.singletonList(CaptureRequestBuilder.toFlashOffConfig(captureConfig)));
        }
    }

}
