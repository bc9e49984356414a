/*
 * Inflates or wraps the splash layout's FrameLayout root and keeps its two LinearLayout sections,
 * two buttons and a FrameLayout container. Both inflate overloads funnel into bind, where the
 * constructor does every lookup once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/splash.xml, written by hand as view binding would generate it.
 */
public final class SplashBinding {
    private final FrameLayout rootView;
    public final LinearLayout loadingView;
    public final Button btnRetry;
    public final LinearLayout contentView;
    public final Button btnStart;
    public final FrameLayout frameNativeLayoutCreated;

    private SplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.btnRetry = rootView.findViewById(R.id.btnRetry);
        this.contentView = rootView.findViewById(R.id.contentView);
        this.btnStart = rootView.findViewById(R.id.btnStart);
        this.frameNativeLayoutCreated = rootView.findViewById(R.id.frameNativeLayoutCreated);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the root gets layout parameters from parent, then adds
     * the root by hand when asked. parent must be non-null if attachToParent is true.
     * inflate(inflater) passes null and false, so it only inflates.
     */
    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here.
        return new SplashBinding((FrameLayout) rootView);
    }
}
