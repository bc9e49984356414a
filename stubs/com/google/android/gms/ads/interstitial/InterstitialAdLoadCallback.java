// Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (the Google
// Mobile Ads SDK is not served on Maven Central): told when InterstitialAd.load succeeds or fails.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
