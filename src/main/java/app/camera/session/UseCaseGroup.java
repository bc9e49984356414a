package app.camera.session;

/**
 * The use cases sharing one capture session; sessionCallback hears when a request's session
 * closes.
 */
public final class UseCaseGroup {

    public interface SessionCallback {
        void onSessionClosed(CaptureRequestHolder request);
    }

    public SessionCallback sessionCallback;
}
