/*
 * Inflates or wraps one language row and keeps its image, text and progress views. Both inflate
 * overloads end in bind, so every instance is built by the same constructor lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/item_language.xml, written by hand as view binding would generate it.
 */
public final class ItemLanguageBinding {
    private final LinearLayout rootView;
    public final ImageView ivFlag;
    public final TextView tvLanguageName;
    public final ProgressBar progressDownload;

    private ItemLanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivFlag = rootView.findViewById(R.id.ivFlag);
        this.tvLanguageName = rootView.findViewById(R.id.tvLanguageName);
        this.progressDownload = rootView.findViewById(R.id.progressDownload);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the root still gets layout parameters from parent,
     * then adds the root by hand. parent must be non-null when attachToParent is true. For
     * example, inflate(inflater) passes null and false, so nothing is attached.
     */
    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLanguageBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemLanguageBinding((LinearLayout) rootView);
    }
}
