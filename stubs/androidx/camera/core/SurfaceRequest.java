// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (CameraX is not served on Maven Central):
// a use case's request for a Surface. provideSurface fulfils surfaceFuture once; a later Surface is
// handed back to its listener as RESULT_SURFACE_ALREADY_PROVIDED.
package androidx.camera.core;

import android.graphics.Rect;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    private CallbackToFutureAdapter.Completer<Surface> surfaceCompleter;
    /** The Surface once one is provided (CameraX keeps this future to itself). */
    public final ListenableFuture<Surface> surfaceFuture;

    public SurfaceRequest() {
        surfaceFuture = CallbackToFutureAdapter.getFuture(completer -> {
            surfaceCompleter = completer;
            return "SurfaceRequest-Surface";
        });
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        // In this stub a first Surface is simply taken and its listener is never called. CameraX
        // instead reports RESULT_SURFACE_USED_SUCCESSFULLY to the listener once the camera is done
        // with the Surface.
        if (!surfaceCompleter.set(surface)) {
            executor.execute(() -> resultListener.accept(Result.of(Result.RESULT_SURFACE_ALREADY_PROVIDED, surface)));
        }
    }

    public static final class Result {
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        public static final int RESULT_REQUEST_CANCELLED = 1;
        public static final int RESULT_INVALID_SURFACE = 2;
        public static final int RESULT_SURFACE_ALREADY_PROVIDED = 3;
        public static final int RESULT_WILL_NOT_PROVIDE_SURFACE = 4;

        private final int resultCode;
        private final Surface surface;

        private Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }

        public static Result of(int resultCode, Surface surface) {
            return new Result(resultCode, surface);
        }

        public int getResultCode() {
            return resultCode;
        }

        public Surface getSurface() {
            return surface;
        }
    }

    public static final class TransformationInfo {
        private final Rect cropRect;
        private final int rotationDegrees;

        private TransformationInfo(Rect cropRect, int rotationDegrees) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
        }

        public static TransformationInfo of(Rect cropRect, int rotationDegrees) {
            return new TransformationInfo(cropRect, rotationDegrees);
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }
}
