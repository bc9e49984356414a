/*
 * Receives a task's success result, and for kind 3 forwards recognised ML Kit text to a result
 * flow through VisionTextEmitterC in an IO coroutine. owner is untyped, so kind fixes what owner
 * is cast to and how the result is read; a mismatched pairing fails with a ClassCastException at
 * the first success.
 */
package app.camera.session;

import app.translation.VisionTextEmitterCKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Success listener shared by several tasks; kind picks the role and owner
 * is what that role works on.
 */
public final class ResultForwarder implements OnSuccessListener<Object> {
    public final int kind;
    public final Object owner;

    public ResultForwarder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any kind other than 3 throws IllegalArgumentException from onSuccess, on whichever
        // thread the task delivers its success.
        switch (kind) {
            case 3: {
                // Recognised text: only non-blank text goes to the result flow.
                FlowCollector<String> resultFlow = (FlowCollector<String>) owner;
                Text visionText = (Text) result;
                // isBlank treats empty and whitespace-only text alike, so text such as "  \n",
                // from an image with no readable words, sends nothing to the flow.
                if (!StringsKt.isBlank(visionText.getText())) {
                    // The whole Text object, blocks and lines included, goes to the emitter, not
                    // just the string that was checked.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VisionTextEmitterCKt.VisionTextEmitterC(resultFlow, visionText, cont));
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
