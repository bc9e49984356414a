/*
 * Gives typed access to the camera screen's views. inflate builds the layout, bind wraps a root
 * that already exists, and the constructor looks each view up by id just once. The fields
 * therefore point into that one view tree for as long as it lives. An id the layout lacks leaves
 * its field null here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.phototranslator.cameratranslator.R;

/**
 * View binding of res/layout/activity_camera.xml, written by hand as view binding would generate it.
 */
public final class ActivityCameraBinding {
    private final FrameLayout rootView;
    public final PreviewView viewFinder;
    public final TextView btnClose;
    public final Button btnGallery;
    public final Button btnCapture;
    public final FrameLayout loadingOverlay;

    /**
     * findViewById searches the root's whole subtree, so these ids may sit at any depth of the
     * layout.
     */
    private ActivityCameraBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.viewFinder = rootView.findViewById(R.id.viewFinder);
        this.btnClose = rootView.findViewById(R.id.btnClose);
        this.btnGallery = rootView.findViewById(R.id.btnGallery);
        this.btnCapture = rootView.findViewById(R.id.btnCapture);
        this.loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not applied, and the view stays detached.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed but not attached to, so the root gets layout params of that
        // parent's type; attaching is done separately, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast requires the layout's root to be a FrameLayout; any other root type throws
     * ClassCastException.
     */
    public static ActivityCameraBinding bind(View rootView) {
        return new ActivityCameraBinding((FrameLayout) rootView);
    }
}
