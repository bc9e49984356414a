// Stand-in for AdMob's com.google.android.gms.ads.AdListener (the Google Mobile Ads SDK is not served on
// Maven Central): told when an AdLoader's load fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
