package callbackfutures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The app's names for CallbackToFutureAdapter: getFuture hands a CompleterCallback a
 * CompleterHandle, and whatever the callback does with the handle completes the returned future.
 */
public final class CaptureCore {

    private CaptureCore() {
    }

    public static ListenableFuture<Object> getFuture(CompleterCallback callback) {
        return CallbackToFutureAdapter.getFuture(completer -> callback.attachCompleter(new CompleterHandle(completer)));
    }

    /** Attaches the handle to whatever completes it; the returned label names the future. */
    public interface CompleterCallback {
        String attachCompleter(CompleterHandle completer);
    }

    /** Completes one future; only the first set or setException counts. */
    public static final class CompleterHandle {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        CompleterHandle(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean set(Object value) {
            return completer.set(value);
        }

        public boolean setException(Throwable throwable) {
            return completer.setException(throwable);
        }
    }
}
