package preview;

import androidx.camera.view.PreviewViewImplementation;

/**
 * The app's name for a preview's surface-not-in-use listener: told once the surface it showed is
 * released.
 */
public interface SurfaceReleaseCallback extends PreviewViewImplementation.OnSurfaceNotInUseListener {
    void onSurfaceReleased();

    @Override
    default void onSurfaceNotInUse() {
        onSurfaceReleased();
    }
}
