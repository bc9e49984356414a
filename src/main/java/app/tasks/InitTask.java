package app.tasks;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.Executor;

import callbackfutures.CaptureCore.CompleterHandle;

/**
 * One CameraX init attempt: lists the device's cameras into the initializer and completes the
 * completer with null. A failed attempt is tried again after RETRY_DELAY_MS on the same executor
 * while less than RETRY_TIMEOUT_MS has passed since startMs; after that the failure completes it.
 */
public final class InitTask implements Runnable {

    static final long RETRY_DELAY_MS = 500;

    static final long RETRY_TIMEOUT_MS = 2500;

    public final CameraXInitializer initializer;
    public final Context context;
    public final Executor executor;
    public final CompleterHandle completer;
    public final long startMs;

    public InitTask(CameraXInitializer initializer, Context context, Executor executor, CompleterHandle completer, long startMs) {
        this.initializer = initializer;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            initializer.cameraIds = Arrays.asList(cameraManager.getCameraIdList());
            completer.set(null);
        } catch (CameraAccessException | RuntimeException e) {
            if (SystemClock.elapsedRealtime() - startMs < RETRY_TIMEOUT_MS) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> executor.execute(this), RETRY_DELAY_MS);
            } else {
                completer.setException(e);
            }
        }
    }
}
