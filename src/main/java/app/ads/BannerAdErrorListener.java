/*
 * Ad listener that logs a failed load and hides the FrameLayout the ad was meant to fill;
 * NativeAdLoader attaches it to its native ad container.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdErrorListener extends AdListener {
    public final FrameLayout layout;

    public BannerAdErrorListener(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("adfailedtoload", "Admob Ad Error: " + loadAdError);
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        layout.setVisibility(View.GONE);
    }
}
