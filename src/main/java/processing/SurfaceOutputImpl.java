package processing;

import callbackfutures.CaptureCore;

/**
 * A surface handed to a processing consumer; its close future completes through closeCompleter
 * when the consumer closes it.
 */
public final class SurfaceOutputImpl {
    public CaptureCore.CompleterHandle closeCompleter;

    public void close() {
        if (closeCompleter != null) {
            closeCompleter.set(null);
        }
    }
}
