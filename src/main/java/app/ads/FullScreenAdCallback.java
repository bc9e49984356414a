/*
 * Handles the full-screen lifecycle of an ad shown by InterstitialAdManager. When the ad shows,
 * the manager's ad is cleared and the next one is requested. When it is dismissed or fails to
 * show, the blank view in the static loadingDialog is hidden, that dialog is dismissed, and the
 * manager's callback is told the flow is finished. Both end paths need loadingDialog and callback
 * already set, since checkNotNull throws otherwise.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.phototranslator.cameratranslator.R;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public FullScreenAdCallback(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager manager = this.manager;
        // The ad that failed is dropped, so that loadAd requests a new one.
        manager.interstitialAd = null;
        manager.loadAd();
        Intrinsics.checkNotNull(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.findViewById(R.id.blank_view).setVisibility(View.GONE);
        Intrinsics.checkNotNull(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.dismiss();
        InterstitialAdManager.Callback callback = manager.callback;
        Intrinsics.checkNotNull(callback);
        // Called even on failure, so whatever waited on the ad carries on without it.
        callback.onFinished();
        Log.d("a4.a", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdManager manager = this.manager;
        manager.interstitialAd = null;
        manager.getClass();
        // The next ad is requested as soon as this one shows (one request at a time).
        manager.loadAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager manager = this.manager;
        // interstitialAd was already cleared when the ad showed, so this requests a new ad unless
        // a request is still pending.
        manager.loadAd();
        manager.getClass();
        Dialog dialog = InterstitialAdManager.loadingDialog;
        Intrinsics.checkNotNull(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.findViewById(R.id.blank_view).setVisibility(View.GONE);
        Intrinsics.checkNotNull(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.dismiss();
        InterstitialAdManager.Callback callback = manager.callback;
        Intrinsics.checkNotNull(callback);
        callback.onFinished();
        Log.d("a4.a", "The ad was dismissed.");
    }
}
