package app.camera.session;

import java.util.Collection;

/**
 * Run on CameraRequestManager's executor when its camera is lost (kind 1): each request's group
 * hears, in the collection's order, that the request's session is closed.
 */
public final class DispatchTask implements Runnable {

    public final int kind;

    public final Collection requests;

    public DispatchTask(int kind, Collection requests) {
        this.kind = kind;
        this.requests = requests;
    }

    @Override
    public void run() {
        for (Object request : requests) {
            CaptureRequestHolder holder = (CaptureRequestHolder) request;
            new UseCaseTask(holder.group, 1, holder).run();
        }
    }
}
