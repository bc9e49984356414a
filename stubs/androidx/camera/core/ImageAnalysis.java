// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (CameraX is not served on Maven Central).
// There is no camera: once bound, it hands its analyzer one plain light-grey 640x480 frame (a Y plane
// of the value 204) on the analyzer's executor.
package androidx.camera.core;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onStateAttached() {
        if (analyzer == null) {
            return;
        }
        byte[] luma = new byte[WIDTH * HEIGHT];
        Arrays.fill(luma, (byte) 204);
        ByteBuffer buffer = ByteBuffer.wrap(luma);
        ImageProxy.PlaneProxy plane = () -> buffer;
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(new ImageProxy() {
            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{plane};
            }

            @Override
            public void close() {
                // the frame is a plain array: nothing to hand back to a camera
            }
        }));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
