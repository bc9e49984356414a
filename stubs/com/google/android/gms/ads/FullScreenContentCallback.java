// Stand-in for AdMob's com.google.android.gms.ads.FullScreenContentCallback (the Google Mobile Ads SDK is
// not served on Maven Central): told when a full-screen ad is shown, dismissed or fails to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
