package app.coroutines;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.example.translatordictionary.ui.activities.Splash_wajahat;

/**
 * The splash screen's delayed step after Start (kind 3): the loaded interstitial is shown; its
 * callback goes on to home once the ad is closed.
 */
public final class SplashDelayedTask implements Runnable {
    public final int kind;
    public final Splash_wajahat activity;

    public SplashDelayedTask(int kind, Splash_wajahat activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialAd ad = activity.adHelper;
        if (ad != null) {
            ad.show(activity);
        }
    }
}
