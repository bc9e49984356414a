/*
 * Turns a failed text-recognition task into an emission on the result flow, done by
 * TextImageErrorEmitterB inside a coroutine.
 */
package app.tasks;

import app.translation.TextImageErrorEmitterBKt;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Failure listener of a text recognition task: "Error" goes to the result flow, without the cause.
 */
public final class TaskFailureHandler implements OnFailureListener {
    public final FlowCollector<String> resultFlow;

    public TaskFailureHandler(FlowCollector<String> resultFlow) {
        this.resultFlow = resultFlow;
    }

    @Override
    public final void onFailure(Exception e) {
        // A new scope on the IO dispatcher is made for each failure and not stored, so the emit
        // runs apart from any caller's lifecycle. ScopedResultListener, by contrast, launches in
        // the scope it is given.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TextImageErrorEmitterBKt.TextImageErrorEmitterB(resultFlow, cont));
    }
}
