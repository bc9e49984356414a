// Stand-in for CameraX's androidx.camera.core.UseCase (CameraX is not served on Maven Central): what
// ProcessCameraProvider binds to the (absent) camera; it tells the use case when it is attached.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }

    /** Called by ProcessCameraProvider when the use case is bound. */
    public void onStateAttached() {
    }
}
