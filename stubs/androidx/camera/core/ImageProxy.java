// Stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served on Maven Central): a
// frame handed to an ImageAnalysis.Analyzer, its planes and its close.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
