package cameraimpl;

/**
 * Hears how one capture request ended: exactly one of the three methods is called for it.
 */
public abstract class CaptureCallbackBase {

    public abstract void onCaptureSucceeded(CaptureResult result);

    public abstract void onCaptureFailed(CameraCaptureFailure failure);

    public abstract void onCaptureCancelled();
}
