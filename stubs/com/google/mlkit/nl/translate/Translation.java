// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translation (ML Kit is not served on Maven Central).
package com.google.mlkit.nl.translate;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new TranslatorImpl(options.getSourceLanguage(), options.getTargetLanguage());
    }
}
