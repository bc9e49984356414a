package app.capture;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.executor.CallbackRemover;

/**
 * A Callable scheduled on a Handler, with a future for its result. pending holds the future's
 * completer until the task runs or the future is cancelled; cancelling takes the task off the
 * Handler (CallbackRemover).
 */
public final class CaptureCore implements Runnable {

    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> pending = new AtomicReference<>();

    public final Callable<?> callable;

    public final ListenableFuture<Object> future;

    public CaptureCore(Handler handler, long delayMillis, Callable<?> callable) {
        this.callable = callable;
        this.future = CallbackToFutureAdapter.getFuture(new CaptureCallback(this, handler));
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        CallbackToFutureAdapter.Completer<Object> completer = pending.getAndSet(null);
        if (completer == null) {
            return;
        }
        try {
            completer.set(callable.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }

    /** Stores the completer in pending and removes the task from the Handler when the future is cancelled. */
    public static final class CaptureCallback implements CallbackToFutureAdapter.Resolver<Object> {
        public final CaptureCore callback;
        public final Handler handler;

        public CaptureCallback(CaptureCore callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
            completer.addCancellationListener(new CallbackRemover(this), MoreExecutors.directExecutor());
            callback.pending.set(completer);
            return "CaptureCore-" + callback.callable;
        }
    }
}
