package app.translation;

import app.camera.session.CallbackHandler;
import app.camera.session.ErrorForwarder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import l6.y9_2;

import q6.ec_2;

@DebugMetadata(c = "com.example.translatordictionary.Constants$getTextFromImage$6", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class TextFromImageCollector6 extends SuspendLambda implements Function2 {
    public final fb.a_2 $recognizer;
    public final xa.a_2 $image;
    public final kotlinx.coroutines.flow.q_2<String> $resultFlow;

    public TextFromImageCollector6(fb.a_2 recognizer, xa.a_2 image, kotlinx.coroutines.flow.q_2<String> resultFlow, Continuation<? super TextFromImageCollector6> continuation) {
        super(2, (Continuation) continuation);
        this.$recognizer = recognizer;
        this.$image = image;
        this.$resultFlow = resultFlow;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured values into a new instance, so each run has its own continuation.
        return (Continuation<Unit>) (Continuation) new TextFromImageCollector6(this.$recognizer, this.$image, this.$resultFlow, (Continuation<? super TextFromImageCollector6>) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((TextFromImageCollector6) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        y9_2.g($result);
        x6.y_2 task = ec_2.g(this.$recognizer).w(this.$image);
        CallbackHandler callbackHandler = new CallbackHandler(this.$resultFlow);
        task.h(x6.k_2.a, callbackHandler);
        task.g(new ErrorForwarder(3, this.$resultFlow));
        return Unit.INSTANCE;
    }
}
