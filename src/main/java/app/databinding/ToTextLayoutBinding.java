/*
 * Holds the views of one translation-output panel, found by id when bind wraps a view that is
 * already inflated. An enclosing binding supplies that view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/to_text_layout.xml, written by hand as view binding would generate it.
 */
public final class ToTextLayoutBinding {
    private final LinearLayout rootView;
    public final ImageView ivToFlag;
    public final TextView tvToLanguage;
    public final TextView tvTranslation;
    public final ImageView ivSpeak;
    public final TextView ivCopy;
    public final TextView ivshare;

    /**
     * ivSpeak and ivCopy share ids with the text-input panel. Because lookups start from this
     * root, each panel still gets its own views.
     */
    private ToTextLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivToFlag = rootView.findViewById(R.id.ivToFlag);
        this.tvToLanguage = rootView.findViewById(R.id.tvToLanguage);
        this.tvTranslation = rootView.findViewById(R.id.tvTranslation);
        this.ivSpeak = rootView.findViewById(R.id.ivSpeak);
        this.ivCopy = rootView.findViewById(R.id.ivCopy);
        this.ivshare = rootView.findViewById(R.id.ivshare);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToTextLayoutBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ToTextLayoutBinding((LinearLayout) rootView);
    }
}
