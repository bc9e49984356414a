/*
 * Receives the result of an interstitial load for one InterstitialAdManager. On success it stores
 * the ad on the manager and attaches a FullScreenAdCallback. On failure it clears the ad. Either
 * way it clears the manager's adRequested flag, so a later loadAd can issue a new request.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    public AdLoadCallback(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void onAdLoaded(InterstitialAd object) {
        InterstitialAd interstitialAd = object;
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(interstitialAdManager));
        Log.d("adloaded", "onAdLoaded");
        // Cleared only after the ad is stored, so loadAd then sees a non-null ad and still skips
        // requesting.
        interstitialAdManager.adRequested = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("adloaded", "failed" + loadAdError);
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.interstitialAd = null;
        interstitialAdManager.adRequested = false;
    }
}
