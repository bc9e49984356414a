/*
 * Carries why a capture request failed; Reason has one value, ERROR, so every failure reports the
 * same reason.
 */
package cameraimpl;

/**
 * Why a capture request failed.
 */
public final class CameraCaptureFailure {

    public enum Reason {
        ERROR
    }

    private final Reason reason;

    public CameraCaptureFailure(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
