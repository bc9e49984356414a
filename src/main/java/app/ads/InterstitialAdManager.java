/*
 * Holds at most one loaded interstitial per manager and shows it behind a full-screen loading
 * dialog. loadAd requests an ad only when none is held or pending and the KEY_ALL_INTERSTITIAL
 * preference is true. AdLoadCallback and FullScreenAdCallback update interstitialAd and
 * adRequested as results arrive. showAd opens the dialog, keeps it in the static loadingDialog,
 * and after one second posts a MultiActionRunnable; with no ad it calls callback at once. callback
 * must be set before showAd or any full-screen result.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import com.phototranslator.cameratranslator.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import app.core.ContextHolder;

import app.prefs.AppPreferences;

import app.tasks.MultiActionRunnable;

@SuppressLint("LogNotTimber")
public final class InterstitialAdManager {
    @SuppressLint("StaticFieldLeak")
    public static InterstitialAdManager instance;

    public final Context context;

    public InterstitialAd interstitialAd;

    public Callback callback;

    public static Dialog loadingDialog;

    public boolean adRequested;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public static final class InstanceProvider {

        /**
         * Lazily creates the shared instance from ContextHolder's application context, throwing if
         * that context is unset; there is no locking, so concurrent first calls could each create
         * one.
         */
        public static InterstitialAdManager getInstance() {
            if (instance == null) {
                Context context = ContextHolder.applicationContextSingleton;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContextSingleton");
                    throw null;
                }
                instance = new InterstitialAdManager(context);
            }
            return instance;
        }
    }

    public void loadAd() {
        if (interstitialAd == null && !adRequested) {
            if (AppPreferences.getBoolean(context, "KEY_ALL_INTERSTITIAL")) {
                String Interstitial = AppPreferences.getString(context, "KEY_INTERSTITIAL_AD_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNull(Interstitial);
                InterstitialAd.load(context, Interstitial, adRequest, new AdLoadCallback(this));
                Log.d("a4.a", "Interstitial ad requested.");
                // Set right after issuing the request, so a second loadAd before the result
                // arrives does nothing until AdLoadCallback clears it.
                adRequested = true;
            }
        }
    }

    public void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (interstitialAd != null) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.intersitiallayout);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both sides, so the transparent dialog covers the whole
                // screen.
                window.setLayout(-1, -1);
            }
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                window1.setBackgroundDrawableResource(android.R.color.transparent);
            }
            loadingDialog = dialog;
            dialog.show();
            Looper looper = Looper.myLooper();
            Intrinsics.checkNotNull(looper);
            new Handler(looper).postDelayed(new MultiActionRunnable(this, 3, activity), 1000L);
        } else {
            Callback callback = this.callback;
            Intrinsics.checkNotNull(callback);
            callback.onFinished();
        }
    }

    public interface Callback {
        void onFinished();
    }
}
