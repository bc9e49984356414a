/*
 * Gives typed access to the language picker's views: a back control, the search box, an
 * empty-state label, the language list and the nested tabs binding. The constructor looks each
 * view up once by id under the root, whether the tree came from inflate or from bind. An id the
 * layout lacks leaves its field null, or passes a null root to the nested bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/activity_language_selection.xml, written by hand as view binding would generate it.
 */
public final class ActivityLanguageSelectionBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    /**
     * A nested binding over the included tabs layout; its own fields are looked up only inside the
     * included subtree.
     */
    public final LanguageTabsLayoutBinding include;
    public final EditText etSearchLanguage;
    public final TextView noDataFound;
    public final RecyclerView rvLanguages;

    private ActivityLanguageSelectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        // The included layout's root carries the id include, and its subtree is wrapped by
        // LanguageTabsLayoutBinding.bind while this constructor runs.
        this.include = LanguageTabsLayoutBinding.bind(rootView.findViewById(R.id.include));
        this.etSearchLanguage = rootView.findViewById(R.id.etSearchLanguage);
        this.noDataFound = rootView.findViewById(R.id.noDataFound);
        this.rvLanguages = rootView.findViewById(R.id.rvLanguages);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but left detached, so that attachToParent can decide
        // below whether addView is called.
        View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast requires the layout's root to be a LinearLayout; any other root type throws
     * ClassCastException before any lookup runs.
     */
    public static ActivityLanguageSelectionBinding bind(View rootView) {
        return new ActivityLanguageSelectionBinding((LinearLayout) rootView);
    }
}
