/*
 * Wraps an inflated language-picker strip: two LinearLayout groups, each holding an image and a
 * text view, and ivSwap. All of them are found by id when bind runs. With no inflate method, this
 * binding is reached through an enclosing binding that passes the included view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/language_selection_layout.xml, written by hand as view binding would generate it.
 */
public final class LanguageSelectionLayoutBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutFromLanguage;
    public final ImageView ivFromFlag;
    public final TextView tvFromLanguage;
    public final TextView ivSwap;
    public final LinearLayout layoutToLanguage;
    public final ImageView ivToFlag;
    public final TextView tvToLanguage;

    /**
     * Lookups start from this root, so the ivFromFlag and tvFromLanguage found here stay distinct
     * from the text-input panel's views with the same ids, even on one screen.
     */
    private LanguageSelectionLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.layoutFromLanguage = rootView.findViewById(R.id.layoutFromLanguage);
        this.ivFromFlag = rootView.findViewById(R.id.ivFromFlag);
        this.tvFromLanguage = rootView.findViewById(R.id.tvFromLanguage);
        this.ivSwap = rootView.findViewById(R.id.ivSwap);
        this.layoutToLanguage = rootView.findViewById(R.id.layoutToLanguage);
        this.ivToFlag = rootView.findViewById(R.id.ivToFlag);
        this.tvToLanguage = rootView.findViewById(R.id.tvToLanguage);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LanguageSelectionLayoutBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new LanguageSelectionLayoutBinding((LinearLayout) rootView);
    }
}
