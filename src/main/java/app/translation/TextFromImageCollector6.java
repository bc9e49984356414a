/*
 * Coroutine body that recognises Korean-script text in an image with ML Kit and hands the result
 * or the error to a flow collector. Construction captures the options, image and collector; create
 * and invoke produce and start a fresh copy with those values. The coroutine has no suspension
 * point: it creates a recognizer client, starts processing, registers the listeners and completes.
 */
package app.translation;

import app.camera.session.CallbackHandler;
import app.camera.session.ErrorForwarder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import l6.y9_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.example.translatordictionary.Constants$getTextFromImage$6", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class TextFromImageCollector6 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KoreanTextRecognizerOptions $recognizer;
    public final InputImage $image;
    public final FlowCollector<String> $resultFlow;

    public TextFromImageCollector6(KoreanTextRecognizerOptions recognizer, InputImage image, FlowCollector<String> resultFlow, Continuation<? super TextFromImageCollector6> continuation) {
        super(2, (Continuation) continuation);
        this.$recognizer = recognizer;
        this.$image = image;
        this.$resultFlow = resultFlow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the completion changes between copies; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new TextFromImageCollector6(this.$recognizer, this.$image, this.$resultFlow, (Continuation<? super TextFromImageCollector6>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((TextFromImageCollector6) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        y9_2.g($result);
        Task<Text> task = TextRecognition.getClient(this.$recognizer).process(this.$image);
        // The success handler is attached with the main-thread executor, so it runs on the main
        // thread whatever thread started recognition.
        CallbackHandler callbackHandler = new CallbackHandler(this.$resultFlow);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callbackHandler);
        // The failure handler shares the collector, so a consumer of that flow sees outcomes of
        // both kinds.
        task.addOnFailureListener(new ErrorForwarder(3, this.$resultFlow));
        return Unit.INSTANCE;
    }
}
