/*
 * Cancels a pending CaptureCore post. getAndSet atomically clears core.pending, and only if
 * something was pending does it remove the core's queued callbacks from the handler. A second run
 * therefore does nothing.
 */
package app.executor;

import app.capture.CaptureCore;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRemover implements Runnable {
    public final CaptureCore.CaptureCallback task;

    public CallbackRemover(CaptureCore.CaptureCallback callback) {
        this.task = callback;
    }

    @Override
    public final void run() {
        CaptureCore.CaptureCallback callback = this.task;
        CaptureCore core = callback.callback;
        AtomicReference pending = core.pending;
        if (pending.getAndSet(null) == null) {
            return;
        }
        callback.handler.removeCallbacks(core);
    }
}
