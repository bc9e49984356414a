/*
 * Holds the model manager and word-details service and starts language model downloads.
 * downloadLanguage builds an ML Kit translator for a source and target language and starts a
 * Wi-Fi-only model download. It returns a state flow at once, and the listeners attached to the
 * download task receive that flow later.
 */
package app.translation;

import api.DetailsService;
import app.camera.session.StatusCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LanguageRepository {
    public final MutableStateFlow<List<String>> languageState;
    /**
     * languages and languageState are the same flow instance, starting as an empty list, so a
     * value set through either is seen by readers of both.
     */
    public final MutableStateFlow<List<String>> languages;
    public final RemoteModelManager remoteModelManager;
    public final DetailsService wordDetailsService;

    public LanguageRepository(RemoteModelManager remoteModelManager, DetailsService wordDetailsService) {
        Intrinsics.checkNotNullParameter(remoteModelManager, "remoteModelManager");
        Intrinsics.checkNotNullParameter(wordDetailsService, "wordDetailsService");
        this.remoteModelManager = remoteModelManager;
        this.wordDetailsService = wordDetailsService;
        MutableStateFlow<List<String>> state = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.languageState = state;
        this.languages = state;
    }

    public static MutableStateFlow<String> downloadLanguage(String fromLang, String toLang, final String text) {
        Intrinsics.checkNotNullParameter(fromLang, "fromLang");
        Intrinsics.checkNotNullParameter(toLang, "toLang");
        Intrinsics.checkNotNullParameter(text, "text");
        // Callers get this flow before the download finishes; its first value is the progress
        // text.
        final MutableStateFlow<String> state = StateFlowKt.MutableStateFlow("Downloading Language\u2026");
        Translator translator = Translation.getClient(new TranslatorOptions.Builder().setSourceLanguage(fromLang).setTargetLanguage(toLang).build());
        DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
        // downloadModelIfNeeded completes without downloading when the model for this language
        // pair is already present.
        Task pending = translator.downloadModelIfNeeded(conditions);
        StatusCallback statusCallback = new StatusCallback(2, state);
        Task download = pending;
        // The failure handler runs on the main thread and receives the same flow that callers
        // already observe.
        download.addOnFailureListener(TaskExecutors.MAIN_THREAD, statusCallback);
        // Once the model is available the text gets translated.
        download.addOnSuccessListener(new DownloadCompleteListener(translator, text, state));
        return state;
    }
}
