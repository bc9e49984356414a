/*
 * Serves as both the success and the failure listener of a translation task, and kind chooses
 * which side acts. Successful results reach the state flow through TranslatedTextEmitter, and
 * failures reach it through TranslateTextErrorCollector. Both launch a coroutine in a fresh
 * IO-dispatcher scope, so the task's callback thread is not held while the flow is updated.
 */
package app.camera.session;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.translation.TranslateTextErrorCollector;
import app.translation.TranslatedTextEmitterKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Listener of a translation task: kind 3 passes the translated text on to the flow, kind 2 the
 * failure's message.
 */
public final class FlowCallback implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final MutableStateFlow flow;

    public FlowCallback(int kind, MutableStateFlow flow) {
        this.kind = kind;
        this.flow = flow;
    }

    /**
     * Only a kind-3 instance reacts to success; the cast to String requires the task to produce
     * text.
     */
    @Override
    public final void onSuccess(Object translatedText) {
        if (kind == 3) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> TranslatedTextEmitterKt.TranslatedTextEmitter(flow, (String) translatedText, continuation));
        }
    }

    /**
     * Only a kind-2 instance reacts to failure. Unlike the recognition failure listeners, it hands
     * the exception e itself to the collector.
     */
    @Override
    public final void onFailure(Exception e) {
        if (kind == 2) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new TranslateTextErrorCollector(flow, e).emitResult(continuation));
        }
    }
}
