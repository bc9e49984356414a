/*
 * Switches the splash screen from its loading state to its content by hiding the binding's
 * loadingView and then showing its contentView. The activity is held as an Object and cast in run.
 * Its viewBinding must already be set, or NullChecks throws an uninitialized error.
 */
package app.tasks;

import android.view.View;

import checks.NullChecks;
import com.example.translatordictionary.ui.activities.Splash_wajahat;
import app.databinding.SplashBinding;

public final class SplashViewSwitcher implements Runnable {

    public final Object splashActivity;

    public SplashViewSwitcher(Object splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {

        Splash_wajahat splashActivity =
                (Splash_wajahat) this.splashActivity;

        int number =
                Splash_wajahat.DEFAULT_VALUE;

        NullChecks.checkParameter(splashActivity, "this$0");

        int visibilityGone =
                View.GONE;

        SplashBinding binding =
                splashActivity.viewBinding;

        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        View linearLayout =
                binding.loadingView;

        // The loading view is hidden before the content is shown.
        linearLayout.setVisibility(visibilityGone);

        int visibility =
                View.VISIBLE;

        SplashBinding secondBinding =
                splashActivity.viewBinding;

        // The binding field is read and checked again rather than reusing the first read.
        if (secondBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        View secondLinearLayout =
                secondBinding.contentView;

        secondLinearLayout.setVisibility(visibility);
    }
}
