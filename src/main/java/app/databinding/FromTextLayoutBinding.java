/*
 * Holds the views of one text-input panel, looked up once when bind wraps a view that is already
 * inflated. The class has no inflate method, so a caller or an enclosing binding must pass the
 * included view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/from_text_layout.xml, written by hand as view binding would generate it.
 */
public final class FromTextLayoutBinding {
    private final LinearLayout rootView;
    public final ImageView ivFromFlag;
    public final TextView tvFromLanguage;
    public final EditText etText;
    public final ImageView ivSpeak;
    public final TextView ivCopy;
    public final TextView imagecancel;
    public final TextView btnSpeak;
    public final Button btnTranslates;

    /**
     * Every lookup starts from this root. An id that repeats elsewhere on the same screen, such as
     * ivFromFlag in the picker strip, therefore resolves to this panel's own view. An id that is
     * absent here leaves its field null.
     */
    private FromTextLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivFromFlag = rootView.findViewById(R.id.ivFromFlag);
        this.tvFromLanguage = rootView.findViewById(R.id.tvFromLanguage);
        this.etText = rootView.findViewById(R.id.etText);
        this.ivSpeak = rootView.findViewById(R.id.ivSpeak);
        this.ivCopy = rootView.findViewById(R.id.ivCopy);
        this.imagecancel = rootView.findViewById(R.id.imagecancel);
        this.btnSpeak = rootView.findViewById(R.id.btnSpeak);
        this.btnTranslates = rootView.findViewById(R.id.btnTranslates);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. A null root passes
     * the cast and then fails with NullPointerException at the first lookup.
     */
    public static FromTextLayoutBinding bind(View rootView) {
        return new FromTextLayoutBinding((LinearLayout) rootView);
    }
}
