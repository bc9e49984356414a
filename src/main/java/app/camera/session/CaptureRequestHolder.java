package app.camera.session;

/**
 * A capture request that CameraRequestManager tracks until its camera goes away. group's session
 * callback hears when the request's session closes; forceClose ends the request at once.
 */
public class CaptureRequestHolder {

    public final UseCaseGroup group;

    public boolean closed;

    public CaptureRequestHolder(UseCaseGroup group) {
        this.group = group;
    }

    public synchronized void forceClose() {
        closed = true;
    }
}
