package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.view.Surface;
import android.view.View;

import app.ads.InterstitialAdManager;
import adsdk.LoadedInterstitial;
import callbacks.ResultConsumer;
import checks.NullChecks;
import preview.SurfaceReleaseCallback;

import com.phototranslator.cameratranslator.R;

/**
 * One Runnable that branches on kind. target and argument are cast differently in each branch, so
 * a mismatched pair fails with ClassCastException only when run.
 */
public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;

        switch (kind) {
            case 0: {
                ResultConsumer consumer = (ResultConsumer) target;
                Surface surface = (Surface) argument;
                consumer.accept(new androidx.camera.core.b_2(3, surface));
                return;
            }
            case 1: {
                androidx.datastore.preferences.protobuf.h_2.e(target);
                throw null;
            }
            case 2: {
                androidx.camera.view.e_2 view = (androidx.camera.view.e_2) target;
                androidx.camera.core.t_2 request = (androidx.camera.core.t_2) argument;
                androidx.camera.core.t_2 current = view.h;

                // Only clear the request if it is still the one being tracked
                if (current != null && current == request) {
                    view.h = null;
                    view.g = null;
                }

                // The pending callback is notified and cleared whether or not the request matched
                // above, so it fires at most once for each stored value.
                androidx.camera.view.c_2.a_2 pending = view.l;
                if (pending != null) {
                    ((SurfaceReleaseCallback) pending).onSurfaceReleased();
                    view.l = null;
                }
                return;
            }
            // Every kind other than 0, 1 and 2 ends up here.
            default: {
                InterstitialAdManager manager = (InterstitialAdManager) target;
                Activity activity = (Activity) argument;
                Dialog loadingDialog = InterstitialAdManager.loadingDialog;

                NullChecks.checkParameter(manager, "this$0");
                NullChecks.checkParameter(activity, "$activity");

                // With an ad loaded, blank_view in the loading dialog is shown before the ad. The
                // static dialog must already exist, or checkNotNull throws.
                if (manager.interstitialAd != null) {
                    Dialog loadingDialog1 = InterstitialAdManager.loadingDialog;
                    NullChecks.checkNotNull(loadingDialog1);
                    loadingDialog1.findViewById(R.id.blank_view).setVisibility(View.VISIBLE);

                    LoadedInterstitial interstitialAd = manager.interstitialAd;
                    NullChecks.checkNotNull(interstitialAd);
                    interstitialAd.show(activity);

                } else {
                    // With no ad, the callback finishes at once so the flow goes on. A null
                    // callback throws here.
                    InterstitialAdManager.Callback callback = manager.callback;
                    NullChecks.checkNotNull(callback);
                    callback.onFinished();
                }
                return;
            }
        }
    }

    /**
     * Arguments come in the order target, kind, argument, which is not the field order.
     */
    public MultiActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
