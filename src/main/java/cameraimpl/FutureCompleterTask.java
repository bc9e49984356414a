package cameraimpl;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import callbackfutures.CaptureCore.CompleterHandle;

/**
 * When run, waits (without blocking) for future and completes the completer with its value or its
 * failure. startMs is when the wait was asked for.
 */
public final class FutureCompleterTask implements Runnable {

    public final ListenableFuture<?> future;

    public final CompleterHandle completer;

    public final long startMs;

    public FutureCompleterTask(ListenableFuture<?> future, CompleterHandle completer, long startMs) {
        this.future = future;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                completer.setException(e);
            }
        }, MoreExecutors.directExecutor());
    }
}
