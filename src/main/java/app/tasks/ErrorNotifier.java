package app.tasks;

import androidx.camera.core.h_2$c;

public final class ErrorNotifier implements Runnable {

    public final androidx.camera.core.m_2 owner;
    public final int errorCode;
    public final String message;
    public final Throwable cause;

    @Override
    public final void run() {

        h_2$c owner =
                (h_2$c) this.owner.z_3;

        // Only errorCode 1 maps to type 1. Every other code, including 0 and negatives, becomes
        // type 0.
        int type = errorCode == 1
                ? 1
                : 0;

        CameraException exception =
                new CameraException(type, message, cause);

        // z_3 must hold an h_2$c, or the cast above fails before anyone is notified.
        owner.val$a.b(exception);
    }

    public ErrorNotifier(
            androidx.camera.core.m_2 owner,
            int errorCode,
            String message,
            Exception cause
    ) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
    }
}
