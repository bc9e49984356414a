package app.ads;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.datastore.preferences.protobuf.n_2;

import com.phototranslator.cameratranslator.R;

import fc.h_2;

/**
 * Full-screen callbacks for a loaded interstitial. Both failure and dismissal call loadAd, close
 * the loading dialog and notify the manager's callback.
 */
public final class FullScreenAdCallback extends n_2 {
    public final InterstitialAdManager manager;

    public FullScreenAdCallback(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void D(x4.a_2 adError) {
        InterstitialAdManager manager = this.manager;
        manager.loadAd();
        h_2.c(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.findViewById(R.id.blank_view).setVisibility(View.GONE);
        h_2.c(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.dismiss();
        InterstitialAdManager.Callback callback = manager.callback;
        h_2.c(callback);
        callback.onFinished();
        Log.d("a4.a", "The ad failed to show.");
    }

    @Override
    public void F() {
        InterstitialAdManager manager = this.manager;
        // Clears the held ad so the next loadAd call is allowed to request again.
        manager.interstitialAd = null;
        manager.getClass();
        // The loading layout is never initialized, so this always throws.
        h_2.k("loadingAdLayout");
        throw null;
    }

    @Override
    public void z() {
        InterstitialAdManager manager = this.manager;
        manager.loadAd();
        manager.getClass();
        Dialog dialog = InterstitialAdManager.loadingDialog;
        h_2.c(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.findViewById(R.id.blank_view).setVisibility(View.GONE);
        h_2.c(InterstitialAdManager.loadingDialog);
        InterstitialAdManager.loadingDialog.dismiss();
        InterstitialAdManager.Callback callback = manager.callback;
        h_2.c(callback);
        callback.onFinished();
        Log.d("a4.a", "The ad was dismissed.");
    }
}
