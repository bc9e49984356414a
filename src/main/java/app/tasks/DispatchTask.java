package app.tasks;

import android.view.View;

import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;

/**
 * The home screen's delayed step after a crop (kind 2): the progress view is hidden again, whether
 * or not recognition has finished.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final HomeActivity_wajahat activity;

    public DispatchTask(int kind, HomeActivity_wajahat activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.progressView.setVisibility(View.GONE);
    }
}
