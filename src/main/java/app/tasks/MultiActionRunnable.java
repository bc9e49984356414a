/*
 * Runs one of four unrelated actions, chosen by the kind given at construction, and casts target
 * and argument to whatever that action needs. The actions are: handing a surface result to a
 * consumer; clearing a TextureViewImplementation's surface request and notifying its pending
 * not-in-use listener; and showing an interstitial ad for an activity, or finishing through the
 * manager's callback when no ad is loaded. A kind paired with the wrong object types fails in run
 * with ClassCastException.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.view.Surface;
import android.view.View;

import app.ads.InterstitialAdManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.core.util.Consumer;
import checks.NullChecks;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.TextureViewImplementation;

import java.util.Objects;

import com.phototranslator.cameratranslator.R;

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
                Consumer consumer = (Consumer) target;
                Surface surface = (Surface) argument;
                consumer.accept(SurfaceRequest.Result.of(3, surface));
                return;
            }
            case 1: {
                Objects.requireNonNull(target);
                throw null;
            }
            case 2: {
                TextureViewImplementation view = (TextureViewImplementation) target;
                SurfaceRequest request = (SurfaceRequest) argument;
                SurfaceRequest current = view.mSurfaceRequest;

                // Only clear the request if it is still the one being tracked
                if (current != null && current == request) {
                    view.mSurfaceRequest = null;
                    view.mResolution = null;
                }

                // The listener fires whether or not the request matched, and is then cleared so a
                // second run cannot fire it again.
                androidx.camera.view.PreviewViewImplementation.OnSurfaceNotInUseListener pending = view.mOnSurfaceNotInUseListener;
                if (pending != null) {
                    pending.onSurfaceNotInUse();
                    // Cleared only after the call returns; if onSurfaceNotInUse throws, the
                    // listener stays set.
                    view.mOnSurfaceNotInUseListener = null;
                }
                return;
            }
            // Every kind above 2, and any negative kind, lands here.
            default: {
                InterstitialAdManager manager = (InterstitialAdManager) target;
                Activity activity = (Activity) argument;
                Dialog loadingDialog = InterstitialAdManager.loadingDialog;

                NullChecks.checkParameter(manager, "this$0");
                NullChecks.checkParameter(activity, "$activity");

                if (manager.interstitialAd != null) {
                    // The loading dialog is shared through a static field and must be non-null
                    // whenever an ad is ready, or checkNotNull throws.
                    Dialog loadingDialog1 = InterstitialAdManager.loadingDialog;
                    NullChecks.checkNotNull(loadingDialog1);
                    // Makes blank_view in the loading dialog visible before the ad is shown over
                    // the activity.
                    loadingDialog1.findViewById(R.id.blank_view).setVisibility(View.VISIBLE);

                    InterstitialAd interstitialAd = manager.interstitialAd;
                    NullChecks.checkNotNull(interstitialAd);
                    interstitialAd.show(activity);

                } else {
                    // With no ad loaded, the flow ends through the manager's callback, which must
                    // already be set.
                    InterstitialAdManager.Callback callback = manager.callback;
                    NullChecks.checkNotNull(callback);
                    callback.onFinished();
                }
                return;
            }
        }
    }

    public MultiActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
