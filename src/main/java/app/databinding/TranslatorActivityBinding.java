/*
 * Binds the translator screen: a LinearLayout root with a back view, a TabLayout, a FrameLayout
 * container and three included panels, each wrapped in its own binding. Both inflate overloads
 * delegate to bind. The constructor hands each included view to the matching nested bind, so one
 * call yields the whole tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/translator_activity.xml, written by hand as view binding would generate it.
 */
public final class TranslatorActivityBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final TabLayout tabLayout;
    public final LanguageSelectionLayoutBinding languageSelectionLayout;
    public final FromTextLayoutBinding layoutFromText;
    public final ToTextLayoutBinding layoutToText;
    public final FrameLayout frameNativeLayoutCreated;

    /**
     * Each nested binding is built from the view carrying the include's id, and that view must be
     * a LinearLayout. If the id is missing, the nested constructor throws NullPointerException.
     * Each nested binding searches from its own root, so the picker strip and the input panel keep
     * separate ivFromFlag views.
     */
    private TranslatorActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.languageSelectionLayout = LanguageSelectionLayoutBinding.bind(rootView.findViewById(R.id.languageSelectionLayout));
        this.layoutFromText = FromTextLayoutBinding.bind(rootView.findViewById(R.id.layoutFromText));
        this.layoutToText = ToTextLayoutBinding.bind(rootView.findViewById(R.id.layoutToText));
        this.frameNativeLayoutCreated = rootView.findViewById(R.id.frameNativeLayoutCreated);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TranslatorActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TranslatorActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. The root is added by hand when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.translator_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TranslatorActivityBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException.
        return new TranslatorActivityBinding((LinearLayout) rootView);
    }
}
