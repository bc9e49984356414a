// Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not served on Maven Central): a
// plain FrameLayout whose SurfaceProvider answers a preview's request with a Surface on a detached
// SurfaceTexture (nothing is shown; there is no camera).
package androidx.camera.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.core.content.ContextCompat;

public final class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = request -> {
        Surface surface = new Surface(new SurfaceTexture(false));
        request.provideSurface(surface, ContextCompat.getMainExecutor(getContext()), result -> result.getSurface().release());
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
