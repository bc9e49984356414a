// Stand-in for CameraX's preview-view implementation base (androidx.camera.view, CameraX is not served
// on Maven Central): told when the surface it showed is no longer in use.
package androidx.camera.view;

public abstract class PreviewViewImplementation {
    public interface OnSurfaceNotInUseListener {
        void onSurfaceNotInUse();
    }
}
