package app.tasks;

import app.translation.TextImageErrorEmitterKt;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Failure listener of a text recognition task: "Error" goes to the result flow from a coroutine in
 * the scope of the coroutine that started the recognition.
 */
public final class ScopedResultListener implements OnFailureListener {
    public final CoroutineScope scope;
    public final FlowCollector<String> resultFlow;

    public ScopedResultListener(CoroutineScope scope, FlowCollector<String> resultFlow) {
        this.scope = scope;
        this.resultFlow = resultFlow;
    }

    @Override
    public final void onFailure(Exception e) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> TextImageErrorEmitterKt.TextImageErrorEmitter(resultFlow, cont));
    }
}
