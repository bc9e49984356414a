/*
 * Turns a failed task into an ErrorCollector emit on the result flow. The emit runs in a coroutine
 * on the IO dispatcher, so onFailure returns at once and the collector never runs on the task's
 * callback thread.
 */
package app.camera.session;

import app.translation.ErrorCollector;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Failure listener of a text recognition (kind 3): "Error" goes to the result flow, without the
 * cause.
 */
public final class ErrorForwarder implements OnFailureListener {
    public final int kind;
    public final FlowCollector<String> resultFlow;

    public ErrorForwarder(int kind, FlowCollector<String> resultFlow) {
        this.kind = kind;
        this.resultFlow = resultFlow;
    }

    /**
     * Each failure launches in a fresh CoroutineScope, so the emit is not cancelled along with any
     * screen or caller; the exception e goes nowhere.
     */
    @Override
    public final void onFailure(Exception e) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ErrorCollector(resultFlow).emitResult(continuation));
    }
}
