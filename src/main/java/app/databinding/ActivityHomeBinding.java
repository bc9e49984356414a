/*
 * Gives typed access to the home screen's views: the four feature cards, a progress bar and a
 * frame. Whether the tree comes from inflate or is passed to bind, the constructor looks up each
 * field once by id inside that tree, so the binding stays tied to the one view tree it was built
 * on. An id the layout lacks leaves its field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/activity_home.xml, written by hand as view binding would generate it.
 */
public final class ActivityHomeBinding {
    /**
     * The root is a DrawerLayout, so getRoot returns that type and callers can use its drawer
     * methods without casting.
     */
    private final DrawerLayout rootView;
    public final CardView cardLanguageTranslator;
    public final CardView cardCameraTranslation;
    public final CardView cardVoiceTranslation;
    public final CardView cardSettings;
    public final ProgressBar progressView;
    public final FrameLayout frameNativeLayoutCreated;

    private ActivityHomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.cardLanguageTranslator = rootView.findViewById(R.id.cardLanguageTranslator);
        this.cardCameraTranslation = rootView.findViewById(R.id.cardCameraTranslation);
        this.cardVoiceTranslation = rootView.findViewById(R.id.cardVoiceTranslation);
        this.cardSettings = rootView.findViewById(R.id.cardSettings);
        this.progressView = rootView.findViewById(R.id.progressView);
        this.frameNativeLayoutCreated = rootView.findViewById(R.id.frameNativeLayoutCreated);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the layout is built detached, and its root's layout_
     * attributes are ignored.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater, so the layout
        // params still come from parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind is the single path into the constructor; a root that is not a DrawerLayout throws
     * ClassCastException here.
     */
    public static ActivityHomeBinding bind(View rootView) {
        return new ActivityHomeBinding((DrawerLayout) rootView);
    }
}
