/*
 * Coroutine body that runs ML Kit text recognition with Chinese-script options on one image and
 * sends the outcome to a flow collector. The recognizer options, image and collector are captured
 * at construction and copied into each new instance made by create. invokeSuspend only starts
 * recognition and attaches a success listener and a failure listener, each holding the collector.
 * It returns Unit without waiting, so the text or error reaches the collector later, from those
 * listeners.
 */
package app.translation;

import app.tasks.TaskFailureHandler;
import app.tasks.TaskResultHandler;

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
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.example.translatordictionary.Constants$getTextFromImage$3", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class TextFromImageCollector3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChineseTextRecognizerOptions $recognizer;
    public final InputImage $image;
    public final FlowCollector<String> $resultFlow;

    public TextFromImageCollector3(ChineseTextRecognizerOptions recognizer, InputImage image, FlowCollector<String> resultFlow, Continuation<? super TextFromImageCollector3> continuation) {
        super(2, (Continuation) continuation);
        this.$recognizer = recognizer;
        this.$image = image;
        this.$resultFlow = resultFlow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The first argument is ignored; only the captured values and the completion are carried
        // over.
        return (Continuation<Unit>) (Continuation) new TextFromImageCollector3($recognizer, $image, $resultFlow, (Continuation<? super TextFromImageCollector3>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((TextFromImageCollector3) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        y9_2.g($result);
        // Run recognition and forward the outcome to the result flow.
        Task<Text> task = TextRecognition.getClient($recognizer).process($image);
        // The success listener is pinned to the main thread. The failure listener below has no
        // executor, which in the Tasks API also means the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskResultHandler(2, $resultFlow));
        task.addOnFailureListener(new TaskFailureHandler($resultFlow));
        return Unit.INSTANCE;
    }
}
