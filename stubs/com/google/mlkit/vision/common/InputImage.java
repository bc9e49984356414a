// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is not served on Maven Central):
// holds the encoded image that the text recognizer hands to tesseract.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads the image behind a content:// or file:// Uri through the ContentResolver. */
    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            if (in == null) {
                throw new IOException("Cannot read " + imageUri);
            }
            return new InputImage(in.readAllBytes());
        }
    }

    /** The stand-in's own: the encoded image (PNG, JPEG...) as read. */
    public byte[] getEncodedBytes() {
        return bytes;
    }
}
