/*
 * Continues a translation once the translator's download task succeeds. It starts translating the
 * stored text and wires the resulting task to two FlowCallbacks that share the state flow: one
 * built with 3 for success and one built with 2 for failure.
 */
package app.translation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.nl.translate.Translator;


import kotlinx.coroutines.flow.MutableStateFlow;

import app.camera.session.FlowCallback;

public final class DownloadCompleteListener implements OnSuccessListener
{
      public final Translator translator;
  
      public final String text;
  
      public final MutableStateFlow stateFlow;
  
      public DownloadCompleteListener(Translator translator,String text,MutableStateFlow stateFlow)
      {
            this.translator = translator;
            this.text = text;
            this.stateFlow = stateFlow;
      }
  
      @Override
      public final void onSuccess(Object obj)
      {
            // The download task yields no value, so obj is cast to Void and ignored.
            Void unused = (Void)obj;
            fc.h_2.f(translator, "$langTranslator");
            fc.h_2.f(text,"$text");
            fc.h_2.f(stateFlow, "$mutableStateFlow");
            Task translation = translator.translate(text);
            FlowCallback callback = new FlowCallback(3,stateFlow);
            translation.getClass();
            // The success callback runs on the main thread, while the failure callback is added
            // without an executor.
            translation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
            translation.addOnFailureListener(new FlowCallback(2,stateFlow));
        }
}
