package cameraimpl;

/**
 * What a finished capture request reports to its CaptureCallbackBase; the callbacks here only need
 * to know that the request succeeded.
 */
public interface CaptureResult {
}
