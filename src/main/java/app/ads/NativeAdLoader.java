/*
 * Loads one native ad into a given FrameLayout, using the ad unit id stored under KEY_NATIVE_AD_ID
 * in app preferences. NativeAdLoadedListener receives the loaded ad together with this loader and
 * the layout, while BannerAdErrorListener hides the layout if loading fails.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

public final class NativeAdLoader {
    public final Activity activity;
    public NativeAd nativeAd;

    public NativeAdLoader(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @SuppressLint("VisibleForTests")
    public void loadNativeAd(FrameLayout nativeAdlayout) {
        Activity activity = this.activity;
        String Native = AppPreferences.getString(activity, "KEY_NATIVE_AD_ID");
        AdLoader.Builder builder = new AdLoader.Builder(activity, Native);
        NativeAdLoadedListener listener = new NativeAdLoadedListener(this, nativeAdlayout);
        builder.forNativeAd(listener);
        builder.withAdListener(new BannerAdErrorListener(nativeAdlayout));
        AdLoader adLoader = builder.build();
        // Each call builds a fresh AdLoader and request; earlier loads are left running.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
