/*
 * Plays two unrelated roles chosen by constructor, sharing four Object-typed fields. As a success
 * listener for a task with no value, it translates the stored text and passes the result to a
 * CompositeCallback holding the view model and flow. As an EventStore transform, it runs the
 * stored SQL on a database and reads the cursor into ClientMetrics. Each method casts the fields
 * to its own constructor's types, so calling the other role's method throws ClassCastException.
 */
package app.translation;

import android.database.sqlite.SQLiteDatabase;

import com.example.translatordictionary.TranslateViewModel_wajahat;

import java.io.Closeable;
import java.util.Map;

import app.tasks.CompositeCallback;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translator;
import eventstore.ClientMetricsReader;
import eventstore.EventStore;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WordQueryAction implements OnSuccessListener, EventStore.Transform
{
      public final String text;
  
      public final Closeable translator;
  
      public final Object viewModel;
  
      public final Object resultFlow;
  
        public WordQueryAction(Translator translator, String text, TranslateViewModel_wajahat viewModel, MutableStateFlow resultFlow)
        {
            this.translator = translator;
            this.text = text;
            this.viewModel = viewModel;
            this.resultFlow = resultFlow;
        }

        /**
         * The apply role: query is the SQL of dropped-event rows, metadata collects them by log
         * source and builder receives the metrics.
         */
        public WordQueryAction(EventStore eventStore, String query, Map metadata, ClientMetrics.Builder builder)
        {
            this.translator = eventStore;
            this.text = query;
            this.viewModel = metadata;
            this.resultFlow = builder;
        }

        @Override
        public final void onSuccess(Object obj)
        {
            Translator langTranslator = (Translator) this.translator;
            TranslateViewModel_wajahat viewModel = (TranslateViewModel_wajahat) this.viewModel;
            FlowCollector englishWord = (FlowCollector) this.resultFlow;
            // The triggering task yields no value, so obj is cast to Void and ignored.
            Void unused = (Void) obj;
            fc.h_2.f(langTranslator, "$langTranslator");
            String str = this.text;
            fc.h_2.f(str, "$text");
            fc.h_2.f(viewModel, "this$0");
            fc.h_2.f(englishWord, "$englishWord");
            // Only a success listener is attached, so a failed translation sends nothing through
            // this path.
            langTranslator.translate(str).addOnSuccessListener(new CompositeCallback(viewModel, englishWord));
        }

        @Override
        public final Object apply(Object obj)
        {
            EventStore eventStore = (EventStore) this.translator;
            Map metadata = (Map) this.viewModel;
            ClientMetrics.Builder builder = (ClientMetrics.Builder) this.resultFlow;
            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
            eventStore.getClass();
            // No arguments are bound, so the stored SQL must contain no ? placeholders.
            String[] args = new String[0];
            // tryWithCursor receives the query's cursor and a ClientMetricsReader holding the
            // store, map and builder, and its result is cast to ClientMetrics.
            return (ClientMetrics) EventStore.tryWithCursor(sQLiteDatabase.rawQuery(this.text, args), new ClientMetricsReader(eventStore, metadata, builder));
        }
}
