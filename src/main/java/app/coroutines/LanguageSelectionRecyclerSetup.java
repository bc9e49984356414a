/*
 * Kotlin coroutine body that fills the language list. It gives the RecyclerView a vertical layout
 * manager, submits the shared history list to the activity's adapter, then attaches that adapter.
 * invoke() builds a fresh copy through create() and runs it with Unit, so each launch starts from
 * scratch. The body has no suspension point, so it runs to completion in one step and returns
 * Unit. Because it touches views, it must run on the main thread.
 */
package app.coroutines;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.adapters.LanguageSelectionAdapter;
import app.databinding.ActivityLanguageSelectionBinding;
import app.translation.AppState;
import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat;
import l6.y9_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat$setLanguagesRecycler$1", f = "LanguageSelectionActivity_wajahat.kt", l = {}, m = "invokeSuspend")
public final class LanguageSelectionRecyclerSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageSelectionActivity_wajahat activity;

    // Constructor to inject LanguageSelectionActivity_wajahat instance
    public LanguageSelectionRecyclerSetup(LanguageSelectionActivity_wajahat languageSelectionActivity, Continuation<? super LanguageSelectionRecyclerSetup> continuation) {
        super(2, (Continuation) continuation);
        this.activity = languageSelectionActivity; // Set the LanguageSelectionActivity_wajahat instance
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Never reuses this instance; the copy from create() carries the new continuation.
        return ((LanguageSelectionRecyclerSetup) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the captured activity is carried over; the receiver argument is ignored.
        return (Continuation<Unit>) (Continuation) new LanguageSelectionRecyclerSetup(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y9_2.g(obj);
        LanguageSelectionActivity_wajahat languageSelectionActivity = this.activity;
        ActivityLanguageSelectionBinding activityLanguageSelectionBinding = languageSelectionActivity.binding;
        // 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal, unreversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(languageSelectionActivity, 1, false);
        activityLanguageSelectionBinding.rvLanguages.setLayoutManager(layoutManager);
        ListAdapter adapter = languageSelectionActivity.getAdapter();
        // The adapter receives the shared AppState.history list itself, before the adapter is
        // attached to the RecyclerView.
        adapter.submitList(AppState.history);
        ActivityLanguageSelectionBinding activityLanguageSelectionBinding2 = languageSelectionActivity.binding;
        LanguageSelectionAdapter adapter2 = languageSelectionActivity.getAdapter();
        activityLanguageSelectionBinding2.rvLanguages.setAdapter(adapter2);
        return Unit.INSTANCE;
    }
}
