/*
 * Immutable carrier of one captured image's tag bundle, timestamp, rotation in degrees and
 * sensor-to-buffer Matrix. Each value is set in the constructor and read back through the
 * overridden ImageInfoBase getters.
 */
package app.tasks;

import android.graphics.Matrix;

/**
 * The details of one captured image, as ImageInfoBase.create makes them.
 */
public final class ImageInfoData extends ImageInfoBase {

    private final cameraimpl.CaptureSessionImpl tagBundle;
    private final long timestamp;
    private final int rotationDegrees;
    private final Matrix sensorToBufferTransform;

    /**
     * Package-private, so only classes in app.tasks can build one. The Matrix is kept by reference
     * and getSensorToBufferTransform returns that same object, so changing it later changes what
     * every reader sees.
     */
    ImageInfoData(cameraimpl.CaptureSessionImpl tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
    }

    @Override
    public cameraimpl.CaptureSessionImpl getTagBundle() {
        return tagBundle;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public Matrix getSensorToBufferTransform() {
        return sensorToBufferTransform;
    }
}
