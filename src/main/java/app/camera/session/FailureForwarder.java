package app.camera.session;

import app.translation.TextImageErrorEmitterCKt;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Failure listener shared by several tasks; kind picks the role and owner
 * is what that role works on.
 */
public final class FailureForwarder implements OnFailureListener {
    public final int kind;
    public final Object owner;

    public FailureForwarder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 2: {
                // Text recognition failed: "Error" goes to the result flow, without the cause.
                FlowCollector<String> resultFlow = (FlowCollector<String>) owner;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TextImageErrorEmitterCKt.TextImageErrorEmitterC(resultFlow, cont));
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
