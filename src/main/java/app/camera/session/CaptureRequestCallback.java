package app.camera.session;

import app.tasks.CameraException;
import callbackfutures.CaptureCore.CompleterHandle;
import cameraimpl.CaptureCallbackBase;
import cameraimpl.CaptureResult;
import crashlog.Logger;

/**
 * Carries a capture request's outcome to a completer: success completes it with null, failure and
 * cancellation complete it with a CameraException.
 */
public final class CaptureRequestCallback extends CaptureCallbackBase {

    public final CompleterHandle completer;

    public CaptureRequestCallback(CompleterHandle completer) {
        this.completer = completer;
    }

    @Override
    public final void onCaptureFailed(Logger logger) {
        // getClass() throws NullPointerException on a null logger before the completer is touched.
        logger.getClass();
        String reason = "Capture request failed with reason ".concat(androidx.datastore.preferences.protobuf.h_2.j(1));
        CameraException exception = new CameraException(2, reason, null);
        completer.setException(exception);
    }

    @Override
    public final void onCaptureCancelled() {
        // Code 3 marks cancellation on camera close, code 2 a failed request.
        CameraException exception = new CameraException(3, "Capture request is cancelled because camera is closed", null);
        completer.setException(exception);
    }

    @Override
    public final void onCaptureSucceeded(CaptureResult result) {
        completer.set(null);
    }
}
