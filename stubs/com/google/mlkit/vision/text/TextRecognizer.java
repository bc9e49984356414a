// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizer (ML Kit is not served on Maven Central).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    Task<Text> process(InputImage image);

    /** Releases the recognizer; tesseract runs as its own program for each image, so nothing is held. */
    default void close() {
    }
}
