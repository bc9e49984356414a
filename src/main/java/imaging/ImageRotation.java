/*
 * Reads the EXIF orientation, decodes the file and rotates the bitmap when needed, then saves it
 * as a new JPEG. Whenever decoding or writing fails, it returns a File for the original path
 * instead.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a photo upright: the image at path is rotated by its EXIF orientation and written to a
 * file in the cache folder.
 */
public final class ImageRotation {
    private ImageRotation() {
    }

    public static File getRotatedFile(Context context, String path) {
        int degrees = 0;
        try {
            // Only the three pure rotations set degrees. Mirrored or transposed orientations fall
            // to default and stay at 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: break;
            }
        } catch (IOException ignored) {
            // no EXIF data: the image stays as it is
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return new File(path);
        }
        // At 0 degrees the bitmap is still re-encoded into a new cache file at quality 95, so
        // callers get a fresh JPEG either way.
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // The name comes from the millisecond clock, so two calls in the same millisecond write to
        // the same file.
        File rotated = new File(context.getCacheDir(), "rotated_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(rotated)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return new File(path);
        }
        return rotated;
    }
}
