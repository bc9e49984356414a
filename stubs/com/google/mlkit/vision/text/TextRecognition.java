// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition (ML Kit is not served on Maven
// Central): recognition handed on to Debian's tesseract with the options' script languages.
package com.google.mlkit.vision.text;

import com.google.mlkit.common.internal.Programs;

public class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return image -> Programs.inBackground(() -> new Text(Programs.run(image.getEncodedBytes(),
                "tesseract", "stdin", "stdout", "-l", options.getTesseractLanguages()).trim()));
    }
}
