// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator (ML Kit is not served on Maven Central).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

/** Translates from its source language into its target language once both models are downloaded. */
public interface Translator extends Closeable {
    Task<Void> downloadModelIfNeeded();

    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    Task<String> translate(String input);

    @Override
    void close();
}
