package app.camera.session;

import java.util.ArrayList;
import java.util.List;

import camera2impl.CaptureRequestBuilder;
import cameraimpl.CaptureConfig;
import cameraimpl.SessionConfig;

/**
 * A camera capture session as FlashOffCallback uses it: its session config and the capture requests
 * issued on it (queued for the camera in issue order), both guarded by lock.
 */
public final class CaptureSessionImpl {

    public final Object lock = new Object();

    public final CaptureRequestBuilder captureQuirk;

    public SessionConfig sessionConfig;

    public final List<CaptureConfig> issuedRequests = new ArrayList<>();

    public CaptureSessionImpl(CaptureRequestBuilder captureQuirk) {
        this.captureQuirk = captureQuirk;
    }

    public void issueCaptureRequests(List<CaptureConfig> captureConfigs) {
        synchronized (lock) {
            issuedRequests.addAll(captureConfigs);
        }
    }
}
