package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.x80;
import com.google.android.gms.internal.ads.zs;

import d5.f0_2;

import fc.h_2;

import app.prefs.PrefUtils;

public final class NativeAdLoader {
    public final Activity activity;
    public k5.b_2 nativeAd;

    public NativeAdLoader(Activity activity) {
        h_2.f(activity, "activity");
        this.activity = activity;
    }

    @SuppressLint("VisibleForTests")
    public void loadNativeAd(FrameLayout nativeAdlayout) {
        Activity activity = this.activity;
        String Native = PrefUtils.getString(activity, "KEY_NATIVE_AD_ID");
        x4.d.a_2 builder = new x4.d.a_2(activity, Native);
        f0_2 builderClient = builder.b;
        NativeAdLoadedListener listener = new NativeAdLoadedListener(this, nativeAdlayout);
        try {
            builderClient.Y2(new b30(listener));
        } catch (RemoteException e) {
            x80.h("Failed to add google native ad listener", e);
        }
        try {
            builderClient.P2(new zs(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            x80.h("Failed to specify native ad options", e);
        }
        // On a load error BannerAdErrorListener hides nativeAdlayout.
        builder.b(new BannerAdErrorListener(nativeAdlayout));
        x4.d adLoader = builder.a();
        adLoader.a(new x4.e_2(new x4.e_2.a_2()));
    }
}
