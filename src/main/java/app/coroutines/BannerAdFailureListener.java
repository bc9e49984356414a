package app.coroutines;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load-failure callback for a banner ad. It logs the error and collapses the banner's container.
 */
public final class BannerAdFailureListener extends AdListener {
    public final FrameLayout bannerLayout;

    // Constructor to inject the FrameLayout (bannerLayout)
    public BannerAdFailureListener(FrameLayout frameLayout) {
        this.bannerLayout = frameLayout; // Set the bannerLayout instance
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("adfailedtoload", "Admob Ad Error: " + error); // Log the error
        // GONE rather than INVISIBLE, so the empty slot takes no layout space.
        bannerLayout.setVisibility(View.GONE); // Hide the banner layout
    }
}
