package cameraimpl;

/**
 * A capture session's configuration: captureConfig is the repeating request the session keeps
 * running.
 */
public final class SessionConfig {

    public final CaptureConfig captureConfig;

    public SessionConfig(CaptureConfig captureConfig) {
        this.captureConfig = captureConfig;
    }
}
