package app.translation;

import l6.y9_2;

import q6.ec_2;

import app.tasks.ScopedResultListener;

@zb.e_2(c="com.example.translatordictionary.Constants$getTextFromImage$2",f="Constants.kt",l={},m="invokeSuspend")
public final class FetchTextFromImage extends zb.g_2 implements ec.p_2
{
      public final xa.a_2 imageProvider;
  
      public final kotlinx.coroutines.flow.q_2<String> resultFlow;
    
      public final gb.a_2 textRecognizer;
  
      public Object scope;
    
      public FetchTextFromImage(gb.a_2 textRecognizer,xa.a_2 imageProvider,kotlinx.coroutines.flow.q_2<String> resultFlow,xb.d<? super FetchTextFromImage> continuation)
      {
            super(2,(xb.d)continuation);
            this.textRecognizer = textRecognizer;
            this.imageProvider = imageProvider;
            this.resultFlow = resultFlow;
      }
  
      @Override
      public final xb.d<vb.j_2> d(Object value,xb.d<?> continuation)
      {
            final FetchTextFromImage scope = new FetchTextFromImage(textRecognizer,imageProvider,resultFlow,(xb.d)continuation);
            // The received value is stored as scope so that o() can pass it to the failure
            // listener.
            scope.scope = value;
            return (xb.d<vb.j_2>)(xb.d)scope;
      }
    
      @Override
      public final Object n(Object obj,Object continuation)
      {
            return ((FetchTextFromImage)(Object)d((mc.z_2)obj,(xb.d)continuation)).o(vb.j_2.a);
      }
    
      @Override
      public final Object o(Object obj)
      {
            y9_2.g(obj);
            final mc.z_2 scope = (mc.z_2)this.scope;
            // Starts recognition and returns at once; the result arrives through the listeners
            // below.
            x6.y_2 task = ec_2.g(textRecognizer).w(imageProvider);
            kotlinx.coroutines.flow.q_2<String> resultFlow = this.resultFlow;
            j2.n_2 successListener = new j2.n_2(resultFlow);
      
            task.getClass();
            x6.k_2 executor = x6.k_2.a;
            // Success goes to j2.n_2, with x6.k_2.a passed alongside. Failure goes to
            // ScopedResultListener with the scope, and both write to resultFlow.
            task.h(executor,successListener);
            task.g(new ScopedResultListener(scope,resultFlow));
            return vb.j_2.a;
      }
}
