/*
 * Reacts to the splash screen's full-screen interstitial. When the ad shows, it clears the
 * activity's adHelper and hides the loading view. When the ad is dismissed or fails to show, it
 * stores is_event, starts the home activity and dismisses the interstitial dialog. Dismissal
 * stores false and failure stores true, so the two outcomes leave different values.
 */
package app.coroutines;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.databinding.SplashBinding;
import app.prefs.AppPreferences;
import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;
import com.example.translatordictionary.ui.activities.Splash_wajahat;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final Splash_wajahat splashActivity;

    public SplashAdCallback(Splash_wajahat splash_wajahat) {
        this.splashActivity = splash_wajahat;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Splash_wajahat splash_wajahat = this.splashActivity;
        // Stored as false only here. The show-failure path below and the load-failure path in
        // SplashLoadCallback both store true.
        AppPreferences.putBoolean(splash_wajahat, "is_event", false);
        Intent intent = new Intent(splash_wajahat, HomeActivity_wajahat.class);
        int i = Splash_wajahat.DEFAULT_VALUE;
        splash_wajahat.startActivity(intent);
        Dialog dialog = splash_wajahat.interstitialDialog;
        // Only the dialog is dismissed here. The splash activity itself is not finished by this
        // callback.
        dialog.dismiss();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Splash_wajahat splash_wajahat = this.splashActivity;
        // Cleared as soon as the ad is on screen. SplashLoadCallback sets this field only when a
        // load succeeds.
        splash_wajahat.adHelper = null;
        SplashBinding splashBinding = splash_wajahat.viewBinding;
        // 4 is View.INVISIBLE, so the loading view is hidden but keeps its place in the layout.
        splashBinding.loadingView.setVisibility(4);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adFailure) {
        AppPreferences.putBoolean(this.splashActivity, "is_event", true);
        // The ad that could not show still leads on to the home screen.
        this.splashActivity.startActivity(new Intent(this.splashActivity, HomeActivity_wajahat.class));
        this.splashActivity.interstitialDialog.dismiss();
    }
}
