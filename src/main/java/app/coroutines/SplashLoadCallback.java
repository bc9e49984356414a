/*
 * Handles the result of loading the splash interstitial. On success it stores the ad in adHelper
 * and attaches a SplashAdCallback. On failure it clears adHelper, stores is_event as true and logs
 * the error. Both outcomes call postDelayedNavigation, so the splash screen moves on whether or
 * not an ad loaded.
 */
package app.coroutines;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.prefs.AppPreferences;
import com.example.translatordictionary.ui.activities.Splash_wajahat;

public final class SplashLoadCallback extends InterstitialAdLoadCallback {
    public final Splash_wajahat splashActivity;

    public SplashLoadCallback(Splash_wajahat splash_wajahat) {
        this.splashActivity = splash_wajahat;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadFailure) {
        Splash_wajahat splash_wajahat = this.splashActivity;
        splash_wajahat.adHelper = null;
        splash_wajahat.postDelayedNavigation();
        AppPreferences.putBoolean(splash_wajahat, "is_event", true);
        Log.i("FAILED", loadFailure.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd loadedInterstitial = loaded;
        Splash_wajahat splash_wajahat = this.splashActivity;
        splash_wajahat.adHelper = loadedInterstitial;
        // Attached before postDelayedNavigation is called, so the callback is already set on the
        // stored ad when navigation is posted.
        loadedInterstitial.setFullScreenContentCallback(new SplashAdCallback(splash_wajahat));
        splash_wajahat.postDelayedNavigation();
    }
}
