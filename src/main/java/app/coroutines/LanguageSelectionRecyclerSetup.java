package app.coroutines;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.adapters.LanguageSelectionAdapter;
import app.databinding.ActivityLanguageSelectionBinding;
import app.translation.AppState;
import com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat;
import l6.y9_2;

/**
 * Coroutine body that sets up the language list: a vertical layout, the history list as data, then
 * the adapter.
 */
@zb.e_2(c = "com.example.translatordictionary.ui.activities.LanguageSelectionActivity_wajahat$setLanguagesRecycler$1", f = "LanguageSelectionActivity_wajahat.kt", l = {}, m = "invokeSuspend")
public final class LanguageSelectionRecyclerSetup extends zb.g_2 implements ec.p_2 {
    public final LanguageSelectionActivity_wajahat activity;

    // Constructor to inject LanguageSelectionActivity_wajahat instance
    public LanguageSelectionRecyclerSetup(LanguageSelectionActivity_wajahat languageSelectionActivity, xb.d<? super LanguageSelectionRecyclerSetup> continuation) {
        super(2, (xb.d) continuation);
        this.activity = languageSelectionActivity; // Set the LanguageSelectionActivity_wajahat instance
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        // Each run builds a fresh instance through d, so no state carries over between runs.
        return ((LanguageSelectionRecyclerSetup) (Object) d((mc.z_2) obj, (xb.d) obj2)).o(vb.j_2.a);
    }

    @Override
    public final xb.d<vb.j_2> d(Object obj, xb.d<?> continuation) {
        return (xb.d<vb.j_2>) (xb.d) new LanguageSelectionRecyclerSetup(this.activity, (xb.d) continuation);
    }

    @Override
    public final Object o(Object obj) {
        y9_2.g(obj);
        LanguageSelectionActivity_wajahat languageSelectionActivity = this.activity;
        ActivityLanguageSelectionBinding activityLanguageSelectionBinding = languageSelectionActivity.binding;
        // 1 is LinearLayoutManager.VERTICAL.
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        activityLanguageSelectionBinding.rvLanguages.setLayoutManager(layoutManager);
        ListAdapter adapter = languageSelectionActivity.getAdapter();
        // The list is submitted before the adapter is attached, and the items appear once
        // setAdapter runs below.
        adapter.submitList(AppState.history);
        ActivityLanguageSelectionBinding activityLanguageSelectionBinding2 = languageSelectionActivity.binding;
        // getAdapter is called twice. Both calls must return the same adapter, or the list
        // submitted above is not the one displayed.
        LanguageSelectionAdapter adapter2 = languageSelectionActivity.getAdapter();
        activityLanguageSelectionBinding2.rvLanguages.setAdapter(adapter2);
        return vb.j_2.a;
    }
}
