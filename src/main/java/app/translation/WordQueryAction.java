package app.translation;

import android.database.sqlite.SQLiteDatabase;

import com.example.translatordictionary.TranslateViewModel_wajahat;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.io.Closeable;
import java.util.Map;

import app.tasks.CompositeCallback;

/**
 * One class with two roles that reinterpret the same fields by casting. b() needs the types from
 * the shown constructor. apply() needs the fields to hold a t4.t_2, a Map and a p4.a_2.a_3, or it
 * throws ClassCastException.
 */
public final class WordQueryAction implements x6.f_2, t4.t_2.a_2
{
      public final String text;
  
      public final Closeable translator;
  
      public final Object viewModel;
  
      public final Object resultFlow;
  
        public WordQueryAction(TranslatorImpl translator, String text, TranslateViewModel_wajahat viewModel, kotlinx.coroutines.flow.s_2 resultFlow)
        {
            this.translator = translator;
            this.text = text;
            this.viewModel = viewModel;
            this.resultFlow = resultFlow;
        }

        @Override
        public final void b(Object obj)
        {
            ra.d langTranslator = (ra.d) this.translator;
            TranslateViewModel_wajahat viewModel = (TranslateViewModel_wajahat) this.viewModel;
            kotlinx.coroutines.flow.p_2 englishWord = (kotlinx.coroutines.flow.p_2) this.resultFlow;
            Void unused = (Void) obj;
            fc.h_2.f(langTranslator, "$langTranslator");
            String str = this.text;
            fc.h_2.f(str, "$text");
            fc.h_2.f(viewModel, "this$0");
            fc.h_2.f(englishWord, "$englishWord");
            // Translates the stored text and passes the result to CompositeCallback along with the
            // view model and flow.
            langTranslator.x(str).i(new CompositeCallback(viewModel, englishWord));
        }

        @Override
        public final Object apply(Object obj)
        {
            t4.t_2 eventStore = (t4.t_2) this.translator;
            Map metadata = (Map) this.viewModel;
            p4.a_2.a_3 builder = (p4.a_2.a_3) this.resultFlow;
            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
            j4.b_2 encoding = t4.t_2.z;
            eventStore.getClass();
            // The query runs with an empty argument array, so every value must already be in the
            // SQL text.
            String[] args = new String[0];
            return (p4.a_2) t4.t_2.X(sQLiteDatabase.rawQuery(this.text, args), new t4.r_2(eventStore, metadata, builder));
        }
}
