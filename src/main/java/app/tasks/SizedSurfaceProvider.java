/*
 * Adapts a CameraX SurfaceRequest into a DeferredSurface of the given size; the surface comes from
 * the request's own surface future rather than being created here.
 */
package app.tasks;

import android.util.Size;
import android.view.Surface;

import cameraimpl.DeferredSurface;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.SurfaceRequest;

public final class SizedSurfaceProvider extends DeferredSurface {

    public final SurfaceRequest surfaceRequest;

    public SizedSurfaceProvider(SurfaceRequest surfaceRequest, Size size) {
        // Passes a fixed format code to the superclass together with the requested size.
        super(34, size);
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final ListenableFuture<Surface> getSurfaceFuture() {
        return surfaceRequest.surfaceFuture;
    }
}
