package app.translation;

import app.tasks.TaskFailureHandler;
import app.tasks.TaskResultHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import l6.y9_2;

import q6.ec_2;

@DebugMetadata(c = "com.example.translatordictionary.Constants$getTextFromImage$3", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class TextFromImageCollector3 extends SuspendLambda implements Function2 {
    public final bb.a_2 $recognizer;
    public final xa.a_2 $image;
    public final kotlinx.coroutines.flow.q_2<String> $resultFlow;

    public TextFromImageCollector3(bb.a_2 recognizer, xa.a_2 image, kotlinx.coroutines.flow.q_2<String> resultFlow, Continuation<? super TextFromImageCollector3> continuation) {
        super(2, (Continuation) continuation);
        this.$recognizer = recognizer;
        this.$image = image;
        this.$resultFlow = resultFlow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation gets a fresh instance that keeps the captured recognizer, image and flow
        // but has its own continuation.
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
        x6.y_2 task = ec_2.g($recognizer).w($image);
        // The success and failure handlers receive the same result flow, so a collector must
        // expect both kinds of outcome on it.
        task.h(x6.k_2.a, new TaskResultHandler(2, $resultFlow));
        task.g(new TaskFailureHandler($resultFlow));
        return Unit.INSTANCE;
    }
}
