// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModelManager (ML Kit is not served on Maven
// Central). Its models are translation models: a language's model "downloads" when an installed Apertium
// pair links the language with English (see nl.translate.internal.Apertium).
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.internal.Programs;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.internal.Apertium;

import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    /**
     * The conditions are ignored in this stub, unlike ML Kit, which applies them to the download
     * it makes over the network.
     */
    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        return Programs.inBackground(() -> {
            Apertium.download(((TranslateRemoteModel) model).getLanguage());
            return null;
        });
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        return Programs.inBackground(() -> {
            Apertium.delete(((TranslateRemoteModel) model).getLanguage());
            return null;
        });
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        return Programs.inBackground(() -> {
            Set<T> models = new HashSet<>();
            if (type == TranslateRemoteModel.class) {
                for (String language : Apertium.downloaded()) {
                    models.add(type.cast(new TranslateRemoteModel.Builder(language).build()));
                }
            }
            return models;
        });
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Programs.inBackground(() -> Apertium.isDownloaded(((TranslateRemoteModel) model).getLanguage()));
    }
}
