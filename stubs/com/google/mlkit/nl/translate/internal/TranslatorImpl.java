// Stand-in for ML Kit's com.google.mlkit.nl.translate.internal.TranslatorImpl (ML Kit is not served on
// Maven Central): the Translator that Translation.getClient gives, handing on to Apertium.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.internal.Programs;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translator;

public class TranslatorImpl implements Translator {
    private final String sourceLanguage;
    private final String targetLanguage;

    public TranslatorImpl(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    /** Downloads the source and the target model; fails when either has no installed Apertium pair. */
    @Override
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Programs.inBackground(() -> {
            Apertium.download(sourceLanguage);
            Apertium.download(targetLanguage);
            return null;
        });
    }

    @Override
    public Task<String> translate(String input) {
        return Programs.inBackground(() -> Apertium.translate(input, sourceLanguage, targetLanguage));
    }

    @Override
    public void close() {
        // Apertium runs once per translation, so nothing stays open between calls.
    }
}
