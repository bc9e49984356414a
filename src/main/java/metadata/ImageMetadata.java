package metadata;

import android.media.ExifInterface;

/**
 * The EXIF facts written with a saved image; the builder turns a clockwise rotation into the EXIF
 * orientation tag.
 */
public final class ImageMetadata {

    public final int orientation;

    ImageMetadata(int orientation) {
        this.orientation = orientation;
    }

    public static final class Builder {
        private int orientation = ExifInterface.ORIENTATION_NORMAL;

        /** 0, 90, 180 or 270 degrees; any other value leaves the orientation undefined. */
        public Builder setRotationDegrees(int rotationDegrees) {
            switch (rotationDegrees) {
                case 0:
                    orientation = ExifInterface.ORIENTATION_NORMAL;
                    break;
                case 90:
                    orientation = ExifInterface.ORIENTATION_ROTATE_90;
                    break;
                case 180:
                    orientation = ExifInterface.ORIENTATION_ROTATE_180;
                    break;
                case 270:
                    orientation = ExifInterface.ORIENTATION_ROTATE_270;
                    break;
                default:
                    orientation = ExifInterface.ORIENTATION_UNDEFINED;
            }
            return this;
        }

        public ImageMetadata build() {
            return new ImageMetadata(orientation);
        }
    }
}
