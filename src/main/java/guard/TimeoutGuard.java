package guard;

import android.os.Handler;

import app.camera.session.DeferredTask;

/**
 * Fires its handler when a started timeout comes due; pending is true while one is waiting.
 */
public final class TimeoutGuard {

    public interface TimeoutHandler {
        void fire();
    }

    public final TimeoutHandler handler;

    public boolean pending;

    public TimeoutGuard(TimeoutHandler handler) {
        this.handler = handler;
    }

    /** Posts the timeout (a DeferredTask) on looperHandler, due after delayMillis. */
    public synchronized void start(Handler looperHandler, long delayMillis) {
        pending = true;
        looperHandler.postDelayed(new DeferredTask(3, this), delayMillis);
    }
}
