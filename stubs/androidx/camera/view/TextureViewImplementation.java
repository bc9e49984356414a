// Stand-in for CameraX's TextureView-backed preview implementation (androidx.camera.view, CameraX is
// not served on Maven Central): the surface request it is showing, that request's resolution, and the
// listener waiting for the surface to be released.
package androidx.camera.view;

import android.util.Size;

import androidx.camera.core.SurfaceRequest;

public final class TextureViewImplementation extends PreviewViewImplementation {
    public SurfaceRequest mSurfaceRequest;
    public Size mResolution;
    public OnSurfaceNotInUseListener mOnSurfaceNotInUseListener;
}
