// Stand-in for ML Kit's com.google.mlkit.vision.text.Text (ML Kit is not served on Maven Central): the
// text a TextRecognizer found in an image.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
