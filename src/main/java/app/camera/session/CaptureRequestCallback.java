/*
 * Turns the outcome of one capture request into the completion of a CaptureCore completer: success
 * completes it with null, while failure or cancellation completes it with an
 * ImageCaptureException.
 */
package app.camera.session;

import androidx.camera.core.ImageCaptureException;
import callbackfutures.CaptureCore.CompleterHandle;
import cameraimpl.CaptureCallbackBase;
import cameraimpl.CaptureResult;
import cameraimpl.CameraCaptureFailure;

public final class CaptureRequestCallback extends CaptureCallbackBase {

    public final CompleterHandle completer;

    public CaptureRequestCallback(CompleterHandle completer) {
        this.completer = completer;
    }

    @Override
    public final void onCaptureFailed(CameraCaptureFailure logger) {
        logger.getClass();
        // getClass() above throws on a null failure; for example, reason 1 gives "Capture request
        // failed with reason 1", sent with error code 2.
        String reason = "Capture request failed with reason ".concat(String.valueOf(logger.getReason()));
        ImageCaptureException exception = new ImageCaptureException(2, reason, null);
        completer.setException(exception);
    }

    @Override
    public final void onCaptureCancelled() {
        // Cancellation uses error code 3 and a fixed message, which keeps it apart from the code 2
        // used for a failed capture.
        ImageCaptureException exception = new ImageCaptureException(3, "Capture request is cancelled because camera is closed", null);
        completer.setException(exception);
    }

    @Override
    public final void onCaptureSucceeded(CaptureResult result) {
        completer.set(null);
    }
}
