/*
 * Runs one of four deferred actions on a stored target, chosen by type; the target must match its
 * type, or the cast throws when the task runs.
 */
package app.camera.session;

import android.os.HandlerThread;

import com.google.common.util.concurrent.ListenableFuture;
import guard.TimeoutGuard;

public final class DeferredTask implements Runnable {

    public final int type;

    public final Object target;

    public DeferredTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // type selects the action to run on the target
        switch (type) {
            case 0:
                CaptureFlowController.runDeferred((CaptureFlowController) this.target);
                return;
            case 1: {
                ((HandlerThread) this.target).quitSafely();
                return;
            }
            case 2: {
                ((ListenableFuture) this.target).cancel(true);
                return;
            }
            default: {
                TimeoutGuard timeoutGuard = (TimeoutGuard) this.target;
                // The flag is cleared and the handler fired under the guard's monitor, so other
                // code synchronized on the guard waits until both steps are done.
                synchronized (timeoutGuard) {
                    timeoutGuard.pending = false;
                    timeoutGuard.handler.fire();
                    return;
                }
            }
        }
    }
}
