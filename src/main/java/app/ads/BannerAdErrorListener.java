package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import x4.j_2;

public final class BannerAdErrorListener extends x4.c_2 {
    public final FrameLayout layout;

    public BannerAdErrorListener(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public void c(j_2 loadAdError) {
        Log.e("adfailedtoload", "Admob Ad Error: " + loadAdError);
        layout.setVisibility(View.GONE);
    }
}
