/*
 * Click handler on the home screen that records a pending action, then either shows an
 * interstitial ad or goes straight to onFinished().
 */
package app.coroutines;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.config.RemoteConfigHelper;
import app.translation.AppUtilsKt;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;

public final class HomeInterstitialClickListener implements View.OnClickListener {
    public final HomeActivity_wajahat homeActivity;

    // Constructor to inject the HomeActivity_wajahat instance
    public HomeInterstitialClickListener(HomeActivity_wajahat activity) {
        this.homeActivity = activity; // Set the homeActivity instance
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = HomeActivity_wajahat.defaultIndex;
        HomeActivity_wajahat homeActivity = this.homeActivity;
        // Stored before branching, so the value is already set whether the ad path or onFinished()
        // runs next.
        homeActivity.pendingAction = 4;

        // Short-circuit: the remote config value is read only when the network is available, and
        // any value other than the string 1 skips the ad.
        if (AppUtilsKt.isNetworkAvailable(homeActivity) &&
                RemoteConfigHelper.getValue(homeActivity, "KEY_MAIN_PHOTO_TRANSLATION_INTERSTITIAL")
                        .equals("1")
        ) {
            InterstitialAdManager manager = InterstitialAdManager.InstanceProvider.getInstance();
            manager.showAd(homeActivity);
        } else {
            homeActivity.onFinished();
        }

    }
}
