package app.tasks;

import android.util.Size;
import android.view.Surface;

import cameraimpl.DeferredSurface;

import concurrent.ListenableFuture;

public final class SizedSurfaceProvider extends DeferredSurface {

    public final androidx.camera.core.t_2 surfaceRequest;

    public SizedSurfaceProvider(androidx.camera.core.t_2 surfaceRequest, Size size) {
        // 34 and size go to DeferredSurface exactly as given.
        super(34, size);
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final ListenableFuture<Surface> getSurfaceFuture() {
        return surfaceRequest.e;
    }
}
