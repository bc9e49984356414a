package capture;

import androidx.camera.core.ImageCapture;

/**
 * A take-picture request's callbacks: one for an in-memory capture, one for a saved file. A request
 * should carry exactly one of them.
 */
public final class CallbackPair {

    private final ImageCapture.OnImageCapturedCallback firstCallback;

    private final ImageCapture.OnImageSavedCallback secondCallback;

    public CallbackPair(ImageCapture.OnImageCapturedCallback firstCallback, ImageCapture.OnImageSavedCallback secondCallback) {
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    public ImageCapture.OnImageCapturedCallback getFirstCallback() {
        return firstCallback;
    }

    public ImageCapture.OnImageSavedCallback getSecondCallback() {
        return secondCallback;
    }
}
