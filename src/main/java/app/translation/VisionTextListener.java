/*
 * Success listener for a text recognition task. It reads the recognised text and, when that text
 * is not blank, starts a coroutine on the IO dispatcher that passes the collector and the result
 * to VisionTextEmitterB.
 */
package app.translation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class VisionTextListener implements OnSuccessListener<Object> {
    public final FlowCollector<String> $resultFlow;

    public VisionTextListener(FlowCollector<String> resultFlow) {
        super();
        this.$resultFlow = resultFlow;
    }

    @Override
    public final void onSuccess(Object visionText) {
        Text result = (Text) visionText;
        String text = result.getText();
        // The null check runs before the blank test, so a missing text value fails here instead of
        // being skipped.
        Intrinsics.checkNotNullExpressionValue(text, "visionText.text");
        // Only non-blank recognised text is emitted.
        if (!StringsKt.isBlank(text)) {
            // A new scope is created per call and launch returns at once, so onSuccess finishes
            // before the emit work runs.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VisionTextEmitterBKt.VisionTextEmitterB($resultFlow, result, cont));
        }
    }
}
