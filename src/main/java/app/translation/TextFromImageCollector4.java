/*
 * Coroutine body that recognises text in one image with Devanagari-script options and passes any
 * non-blank result to a flow collector. Its fields are fixed at construction, and create copies
 * them into a new instance for each start. invokeSuspend starts recognition, registers a
 * VisionTextListener for success and a failure forwarder, then returns Unit straight away.
 */
package app.translation;

import app.camera.session.FailureForwarder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import l6.y9_2;


import com.google.mlkit.vision.text.TextRecognition;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.example.translatordictionary.Constants$getTextFromImage$4", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class TextFromImageCollector4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DevanagariTextRecognizerOptions $recognizer;
    public final InputImage $image;
    public final FlowCollector<String> $resultFlow;

    public TextFromImageCollector4(DevanagariTextRecognizerOptions recognizer, InputImage image, FlowCollector<String> resultFlow, Continuation<? super TextFromImageCollector4> continuation) {
        super(2, (Continuation) continuation);
        this.$recognizer = recognizer;
        this.$image = image;
        this.$resultFlow = resultFlow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TextFromImageCollector4(this.$recognizer, this.$image, this.$resultFlow, (Continuation<? super TextFromImageCollector4>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((TextFromImageCollector4) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        y9_2.g($result);
        // A new recognizer client is obtained on every run from the stored options.
        Task<Text> task = TextRecognition.getClient(this.$recognizer).process(this.$image);
        // VisionTextListener drops blank text, so an image with no readable characters sends
        // nothing to the collector from this path.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new VisionTextListener(this.$resultFlow));
        // Failures go to a separate handler bound to the same collector, running on the Tasks API
        // default thread.
        task.addOnFailureListener(new FailureForwarder(2, this.$resultFlow));
        return Unit.INSTANCE;
    }
}
