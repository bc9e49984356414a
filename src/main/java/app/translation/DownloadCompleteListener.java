package app.translation;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import app.camera.session.FlowCallback;

public final class DownloadCompleteListener implements x6.f_2
{
      public final ra.d translator;
  
      public final String text;
  
      public final kotlinx.coroutines.flow.q_2 stateFlow;
  
      public DownloadCompleteListener(TranslatorImpl translator,String text,kotlinx.coroutines.flow.w_2 stateFlow)
      {
            this.translator = translator;
            this.text = text;
            this.stateFlow = stateFlow;
      }
  
      @Override
      public final void b(Object obj)
      {
            // Runs after the earlier task succeeds; its Void result is ignored.
            Void unused = (Void)obj;
            fc.h_2.f(translator, "$langTranslator");
            fc.h_2.f(text,"$text");
            fc.h_2.f(stateFlow, "$mutableStateFlow");
            x6.y_2 translation = translator.x(text);
            FlowCallback callback = new FlowCallback(3,stateFlow);
            translation.getClass();
            // Translation success and failure both report to stateFlow.
            translation.h(x6.k_2.a, callback);
            translation.g(new j2.b_2(2,stateFlow));
        }
}
