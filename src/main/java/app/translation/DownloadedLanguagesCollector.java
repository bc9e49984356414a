/*
 * Coroutine body that asks ML Kit's model manager for the translation models already on the
 * device. The repository passed in supplies the manager and also goes to the success listener,
 * which receives the downloaded model set. The coroutine itself produces no value.
 */
package app.translation;

import app.tasks.TaskResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import l6.y9_2;

import com.google.mlkit.nl.translate.TranslateRemoteModel;


@DebugMetadata(c = "com.example.translatordictionary.LanguageRepository_wajahat$getDownloadedLanguages$1", f = "LanguageRepository_wajahat.kt", l = {}, m = "invokeSuspend")
public final class DownloadedLanguagesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageRepository this$0;

    public DownloadedLanguagesCollector(LanguageRepository languageRepository, Continuation<? super DownloadedLanguagesCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = languageRepository;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance bound to the same repository; the first argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new DownloadedLanguagesCollector(this.this$0, (Continuation<? super DownloadedLanguagesCollector>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((DownloadedLanguagesCollector) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        y9_2.g($result);
        // Nothing suspends here: the query is only started and Unit is returned at once, so the
        // result reaches the app only through the listener.
        LanguageRepository languageRepository = this.this$0;
        // Ask the model manager for the downloaded remote translation models.
        languageRepository.remoteModelManager.getDownloadedModels(TranslateRemoteModel.class).addOnSuccessListener(new TaskResultHandler(3, languageRepository));
        return Unit.INSTANCE;
    }
}
