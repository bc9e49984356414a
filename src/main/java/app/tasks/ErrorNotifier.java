/*
 * Reports a saving failure to an ImageSaver's saved-image callback, on whatever thread runs this
 * task, wrapping the error code, message and cause in an ImageCaptureException.
 */
package app.tasks;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageSaver;

public final class ErrorNotifier implements Runnable {

    public final ImageSaver owner;
    public final int errorCode;
    public final String message;
    public final Throwable cause;

    @Override
    public final void run() {

        ImageCapture.OnImageSavedCallback owner =
                this.owner.callback;

        // Only code 1 maps to exception type 1; every other code, for example 0 or 2, becomes type
        // 0.
        int type = errorCode == 1
                ? 1
                : 0;

        ImageCaptureException exception =
                new ImageCaptureException(type, message, cause);

        // A saver without a callback throws here, before anyone is notified.
        owner.onError(exception);
    }

    /**
     * The cause is accepted as an Exception but stored as a Throwable and passed unchanged into
     * the exception.
     */
    public ErrorNotifier(
            ImageSaver owner,
            int errorCode,
            String message,
            Exception cause
    ) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
    }
}
