/*
 * Coroutine body for Japanese-script text recognition: it takes one image, runs ML Kit's
 * recognizer with Japanese options and routes the outcome to a flow collector through two
 * listeners. The three captured values never change after construction. create builds a new
 * instance with the same values and the supplied completion, and invoke runs it immediately with
 * Unit.
 */
package app.translation;

import app.camera.session.ErrorListener;
import app.camera.session.ResultForwarder;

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
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.example.translatordictionary.Constants$getTextFromImage$5", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class TextFromImageCollector5 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JapaneseTextRecognizerOptions $recognizer;
    public final InputImage $image;
    public final FlowCollector<String> $resultFlow;

    public TextFromImageCollector5(JapaneseTextRecognizerOptions recognizer, InputImage image, FlowCollector<String> resultFlow, Continuation<? super TextFromImageCollector5> continuation) {
        super(2, (Continuation) continuation);
        this.$recognizer = recognizer;
        this.$image = image;
        this.$resultFlow = resultFlow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TextFromImageCollector5(this.$recognizer, this.$image, this.$resultFlow, (Continuation<? super TextFromImageCollector5>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((TextFromImageCollector5) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        y9_2.g($result);
        // The call returns at once and recognition runs asynchronously; invokeSuspend does not
        // wait for it, so Unit is returned before any text exists.
        Task<Text> task = TextRecognition.getClient(this.$recognizer).process(this.$image);
        // Success runs on the main thread and failure on the listener default. Both receive the
        // same collector, so one flow gets either outcome.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultForwarder(3, this.$resultFlow));
        task.addOnFailureListener(new ErrorListener(this.$resultFlow));
        return Unit.INSTANCE;
    }
}
