package cameraimpl;

/**
 * A source of captured images; its listener is told when a capture has completed in it.
 */
public interface ImageReaderProxy {

    interface CaptureCompleteListener {
        void onCaptureComplete(ImageReaderProxy imageReader);
    }
}
