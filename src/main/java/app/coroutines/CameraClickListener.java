/*
 * Handles a home-screen tap by storing pending action 2 on the activity, then either showing an
 * interstitial or calling onFinished at once. onFinished takes no argument, so the only record of
 * which button was tapped is the pendingAction field.
 */
package app.coroutines;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.prefs.AppPreferences;
import app.translation.AppUtilsKt;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;

public final class CameraClickListener implements View.OnClickListener {
    public final HomeActivity_wajahat activity;

    public CameraClickListener(HomeActivity_wajahat homeActivity_wajahat) {
        this.activity = homeActivity_wajahat;
    }

    @Override
    public final void onClick(View view) {
        int i = HomeActivity_wajahat.defaultIndex;
        HomeActivity_wajahat homeActivity_wajahat = this.activity;
        // Set before the branch. The value is 2 here, 1 in MenuClickListener's kind 0 and 3 in
        // VoiceClickListener, so each home button leaves its own value.
        homeActivity_wajahat.pendingAction = 2;
        // Shows an interstitial first when online and enabled by the stored flag.
        if (AppUtilsKt.isNetworkAvailable(homeActivity_wajahat) && AppPreferences.getString(homeActivity_wajahat, "KEY_MAIN_CAMERA_TRANSLATION_INTERSTITIAL").equals("1")) {
            Dialog loadingDialog = InterstitialAdManager.loadingDialog;
            InterstitialAdManager instance = InterstitialAdManager.InstanceProvider.getInstance();
            instance.showAd(homeActivity_wajahat);
            return;
        }
        // Reached when there is no network, or when the stored flag is anything other than exactly
        // "1".
        homeActivity_wajahat.onFinished();
    }
}
