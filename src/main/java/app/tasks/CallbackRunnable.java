/*
 * Runs one of two deferred callbacks, chosen by the integer kind fixed at construction. Kind 0
 * hands a SurfaceRequest result that wraps the stored Surface to a Consumer. Kind 1 forwards a
 * capture error to whichever single callback a CallbackPair holds. Target and argument are untyped
 * and cast inside run, so whoever constructs it must pair each kind with the matching object
 * types, or run fails with ClassCastException.
 */
package app.tasks;

import android.view.Surface;

import androidx.core.util.Consumer;
import capture.CallbackPair;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.SurfaceRequest;

import java.util.Objects;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 or 1 falls to the default case.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;

        switch (kind) {
            case 0: {
                Consumer consumer = (Consumer) target;
                Surface surface = (Surface) argument;
                consumer.accept(SurfaceRequest.Result.of(4, surface));
                return;
            }
            case 1: {
                CallbackPair holder = (CallbackPair) target;
                ImageCaptureException exception = (ImageCaptureException) argument;

                boolean hasFirst = holder.getFirstCallback() != null;
                boolean hasSecond = holder.getSecondCallback() != null;

                // Exactly one of the two callbacks must be set
                if (hasFirst && !hasSecond) {
                    ImageCapture.OnImageCapturedCallback first = holder.getFirstCallback();
                    Objects.requireNonNull(first);
                    first.onError(exception);

                } else if (hasSecond && !hasFirst) {
                    ImageCapture.OnImageSavedCallback second = holder.getSecondCallback();
                    Objects.requireNonNull(second);
                    second.onError(exception);

                } else {
                    // Reached when both callbacks are set or both are null, e.g. hasFirst true and
                    // hasSecond true fails both tests above.
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                return;
            }
            default: {
                Objects.requireNonNull(target);
                throw null;
            }
        }
    }

    /**
     * Parameters come in the order target, kind, argument, which differs from the field order.
     */
    public CallbackRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
