/*
 * Queues one of two follow-up tasks on a stored executor, picked by which constructor built it.
 * The CameraXInitializer constructor sets kind 0, and run then queues an InitTask built from the
 * initializer and its context. The ListenableFuture constructor sets kind 1, and run then queues a
 * FutureCompleterTask linking that future to the completer handle. Both pass along the caller's
 * timestamp, and run only enqueues, so the real work happens later on the executor.
 */
package app.tasks;

import android.content.Context;

import java.util.concurrent.Executor;

import cameraimpl.FutureCompleterTask;

import callbackfutures.CaptureCore.CompleterHandle;


import com.google.common.util.concurrent.ListenableFuture;

public final class InitRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public final long timestamp;
    public final Executor executor;
    public final CompleterHandle callback;

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;

        // Only the constructors set kind, to 0 or 1; any kind other than 0 reaches the default
        // branch.
        switch (kind) {
            case 0: {
                CameraXInitializer initializer = (CameraXInitializer) payload;
                // The context is read from the initializer at run time rather than given to the
                // constructor.
                Context context = initializer.context;

                executor.execute(new InitTask(
                        initializer,
                        context,
                        executor,
                        callback,
                        timestamp
                ));
                return;
            }

            default: {
                ListenableFuture future = (ListenableFuture) payload;

                FutureCompleterTask initTask = new FutureCompleterTask(
                        future,
                        callback,
                        timestamp
                );

                executor.execute(initTask);
            }
        }
    }

    public InitRunnable(
            CameraXInitializer payload,
            Executor executor,
            long timestamp,
            CompleterHandle callback
    ) {
        this.kind = 0;
        this.payload = payload;
        this.executor = executor;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    /**
     * Parameters come in a different order from the other constructor; the two overloads are told
     * apart by the payload's type.
     */
    public InitRunnable(
            Executor executor,
            ListenableFuture payload,
            CompleterHandle callback,
            long timestamp
    ) {
        this.kind = 1;
        this.executor = executor;
        this.payload = payload;
        this.callback = callback;
        this.timestamp = timestamp;
    }
}
