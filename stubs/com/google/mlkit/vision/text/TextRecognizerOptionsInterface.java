// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface (ML Kit is not served
// on Maven Central): what the options of each script's recognizer share.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /**
     * The stand-in's own: the tesseract languages (-l) that read this script. Like ML Kit's script
     * recognizers, the non-Latin ones read Latin text too.
     */
    String getTesseractLanguages();
}
