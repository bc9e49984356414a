/*
 * A partial ImageInfo whose subclasses supply the values. The static create builds an
 * ImageInfoData from a tag bundle, timestamp, rotation and sensor-to-buffer matrix. applyTo is
 * final, so every subclass writes metadata the same way.
 */
package app.tasks;

import android.graphics.Matrix;

import metadata.ImageMetadata;

public abstract class ImageInfoBase implements ImageInfo {

    public static ImageInfoData create(
            cameraimpl.CaptureSessionImpl tagBundle,
            long timestamp,
            int rotationDegrees,
            Matrix matrix
    ) {

        return new ImageInfoData(
                tagBundle,
                timestamp,
                rotationDegrees,
                matrix
        );
    }

    @Override
    public abstract cameraimpl.CaptureSessionImpl getTagBundle();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract int getRotationDegrees();

    @Override
    public final void applyTo(ImageMetadata.Builder builder) {
        // Only the rotation is copied; the tag bundle, timestamp and transform are not written to
        // the builder.
        builder.setRotationDegrees(getRotationDegrees());
    }

    public abstract Matrix getSensorToBufferTransform();
}
