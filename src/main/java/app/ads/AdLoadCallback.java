package app.ads;

import android.util.Log;

import x4.j_2;

public final class AdLoadCallback extends g5.b_2 {
    public final InterstitialAdManager manager;

    public AdLoadCallback(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void E(Object object) {
        g5.a_2 interstitialAd = (g5.a_2) object;
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.interstitialAd = interstitialAd;
        interstitialAd.c(new FullScreenAdCallback(interstitialAdManager));
        Log.d("adloaded", "onAdLoaded");
        interstitialAdManager.adRequested = false;
    }

    @Override
    public void C(j_2 loadAdError) {
        Log.d("adloaded", "failed" + loadAdError);
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.interstitialAd = null;
        interstitialAdManager.adRequested = false;
    }
}
