/*
 * Coroutine body that runs ML Kit text recognition over an image and sends the outcome to a string
 * flow collector. create() makes a new instance with the same options, image and collector and
 * keeps the coroutine scope it is given. invokeSuspend() then starts recognition, attaches the
 * listeners and returns Unit at once. Any value that reaches resultFlow therefore comes later from
 * those listeners, not from the body's own return.
 */
package app.translation;
import l6.y9_2;


import com.google.mlkit.vision.text.TextRecognition;

import app.tasks.ScopedResultListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c="com.example.translatordictionary.Constants$getTextFromImage$2",f="Constants.kt",l={},m="invokeSuspend")
public final class FetchTextFromImage extends SuspendLambda implements Function2<Object, Object, Object>
{
      public final InputImage imageProvider;
  
      public final FlowCollector<String> resultFlow;
    
      public final TextRecognizerOptions textRecognizer;
  
      public Object scope;
    
      public FetchTextFromImage(TextRecognizerOptions textRecognizer,InputImage imageProvider,FlowCollector<String> resultFlow,Continuation<? super FetchTextFromImage> continuation)
      {
            super(2,(Continuation)continuation);
            this.textRecognizer = textRecognizer;
            this.imageProvider = imageProvider;
            this.resultFlow = resultFlow;
      }
  
      @Override
      public final Continuation<Unit> create(Object value,Continuation<?> continuation)
      {
            // value is the coroutine scope, since invoke casts it to CoroutineScope before passing
            // it here.
            final FetchTextFromImage scope = new FetchTextFromImage(textRecognizer,imageProvider,resultFlow,(Continuation)continuation);
            // The received value is stored as scope so that invokeSuspend() can pass it to the failure
            // listener.
            scope.scope = value;
            return (Continuation<Unit>)(Continuation)scope;
      }
    
      @Override
      public final Object invoke(Object obj,Object continuation)
      {
            // obj is cast to CoroutineScope, so invoke must receive the scope as its first
            // argument or it throws ClassCastException.
            return ((FetchTextFromImage)(Object)create((CoroutineScope)obj,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
    
      @Override
      public final Object invokeSuspend(Object obj)
      {
            y9_2.g(obj);
            // scope is set only by create(), so this body must run on an instance made there, as
            // invoke() does; on a directly constructed instance the cast yields null.
            final CoroutineScope scope = (CoroutineScope)this.scope;
            // process() returns a Task at once while recognition runs.
            Task<Text> task = TextRecognition.getClient(textRecognizer).process(imageProvider);
            FlowCollector<String> resultFlow = this.resultFlow;
            VisionTextListener successListener = new VisionTextListener(resultFlow);
      
            task.getClass();
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Success goes to VisionTextListener on the main-thread executor. Failure goes to
            // ScopedResultListener with the scope, and both write to resultFlow.
            task.addOnSuccessListener(executor,successListener);
            task.addOnFailureListener(new ScopedResultListener(scope,resultFlow));
            return Unit.INSTANCE;
      }
}
