/*
 * Describes a captured image through its tag bundle, timestamp and rotation, plus a hook that
 * writes its values into an ImageMetadata builder.
 */
package app.tasks;

import metadata.ImageMetadata;

public interface ImageInfo {

    cameraimpl.CaptureSessionImpl getTagBundle();

    long getTimestamp();

    int getRotationDegrees();

    void applyTo(ImageMetadata.Builder builder);
}
