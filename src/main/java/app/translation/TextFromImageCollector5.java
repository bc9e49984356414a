package app.translation;

import app.camera.session.ErrorListener;
import app.camera.session.ResultForwarder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import l6.y9_2;

import q6.ec_2;

@DebugMetadata(c = "com.example.translatordictionary.Constants$getTextFromImage$5", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class TextFromImageCollector5 extends SuspendLambda implements Function2 {
    public final eb.a_2 $recognizer;
    public final xa.a_2 $image;
    public final kotlinx.coroutines.flow.q_2<String> $resultFlow;

    public TextFromImageCollector5(eb.a_2 recognizer, xa.a_2 image, kotlinx.coroutines.flow.q_2<String> resultFlow, Continuation<? super TextFromImageCollector5> continuation) {
        super(2, (Continuation) continuation);
        this.$recognizer = recognizer;
        this.$image = image;
        this.$resultFlow = resultFlow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per invocation, carrying the same captured values, gives each run its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new TextFromImageCollector5(this.$recognizer, this.$image, this.$resultFlow, (Continuation<? super TextFromImageCollector5>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((TextFromImageCollector5) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        y9_2.g($result);
        x6.y_2 task = ec_2.g(this.$recognizer).w(this.$image);
        task.h(x6.k_2.a, new ResultForwarder(3, this.$resultFlow));
        task.g(new ErrorListener(this.$resultFlow));
        return Unit.INSTANCE;
    }
}
