package cameraimpl;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A Surface a use case gets later: its image format and size are fixed up front, the Surface
 * itself comes through getSurfaceFuture.
 */
public abstract class DeferredSurface {

    public final int format;

    public final Size size;

    protected DeferredSurface(int format, Size size) {
        this.format = format;
        this.size = size;
    }

    public abstract ListenableFuture<Surface> getSurfaceFuture();
}
