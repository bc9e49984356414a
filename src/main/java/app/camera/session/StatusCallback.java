/*
 * Reports a failed language model download. onFailure starts a coroutine on the IO dispatcher, in
 * which ModelDownloadFailedCollector writes to the state flow, so the failure listener itself
 * returns at once.
 */
package app.camera.session;

import com.google.android.gms.tasks.OnFailureListener;

import app.translation.ModelDownloadFailedCollector;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Failure listener of a language model download: the flow that the caller watches gets the
 * download-failed message.
 */
public final class StatusCallback implements OnFailureListener {
    public final int kind;
    public final MutableStateFlow flow;

    public StatusCallback(int kind, MutableStateFlow flow) {
        this.kind = kind;
        this.flow = flow;
    }

    /**
     * The exception is dropped, so every failure cause leads to the same flow update, each in a
     * scope of its own.
     */
    @Override
    public final void onFailure(Exception e) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ModelDownloadFailedCollector(flow).emitResult(continuation));
    }
}
