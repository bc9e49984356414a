// Stand-in for CameraX's androidx.camera.core.ImageSaver (CameraX is not served on Maven Central): it
// writes the "captured" picture, a plain light-grey JPEG, into a new MediaStore entry and tells the
// callback on its executor: the entry's Uri, or ImageCapture.ERROR_FILE_IO when the write fails.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageSaver implements Runnable {
    private final ImageCapture.OutputFileOptions outputFileOptions;
    private final Executor executor;
    public final ImageCapture.OnImageSavedCallback callback;

    public ImageSaver(ImageCapture.OutputFileOptions outputFileOptions, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        this.outputFileOptions = outputFileOptions;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Uri uri = outputFileOptions.contentResolver.insert(outputFileOptions.saveCollection, outputFileOptions.contentValues);
            if (uri == null) {
                throw new IOException("Failed to insert a MediaStore entry");
            }
            try (OutputStream out = outputFileOptions.contentResolver.openOutputStream(uri)) {
                Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.LTGRAY);
                picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(uri)));
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write the image", e)));
        }
    }
}
