/*
 * Robolectric tests of the native ad loader. A successful load inflates a NativeAdView into the
 * given frame and binds the ad's headline, body, call to action, icon and media views. A second
 * load replaces that view and destroys the previous ad. A failed load hides the frame and leaves
 * no ad, and the banner failure listener hides its banner the same way.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.phototranslator.cameratranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.coroutines.BannerAdFailureListener;
import app.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout frame = new FrameLayout(activity);

    @Test
    public void loadFillsANativeAdViewAndAReloadReplacesIt() {
        // Without a unit id the load fails, so the first test stores one before building the
        // loader.
        AppPreferences.putString(activity, "KEY_NATIVE_AD_ID", "unit");
        NativeAdLoader loader = new NativeAdLoader(activity);
        loader.loadNativeAd(frame);
        shadowOf(Looper.getMainLooper()).idle();

        // The loaded ad view is the frame's first child.
        NativeAdView view = (NativeAdView) frame.getChildAt(0);
        NativeAd ad = loader.nativeAd;
        assertEquals(ad.getHeadline(), ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(ad.getBody(), ((TextView) view.getBodyView()).getText().toString());
        assertEquals(ad.getCallToAction(), ((Button) view.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        assertEquals(view.findViewById(R.id.ad_media), view.getMediaView());

        loader.loadNativeAd(frame);
        shadowOf(Looper.getMainLooper()).idle();
        // The reload swaps the child rather than adding a second view.
        assertEquals(1, frame.getChildCount());
        assertNotSame(ad, loader.nativeAd);
        assertNull("the replaced ad is destroyed", ad.getHeadline());
    }

    @Test
    public void aLoadFailureHidesTheFrame() {
        // No unit id is stored in this test, so the request fails.
        NativeAdLoader loader = new NativeAdLoader(activity);
        loader.loadNativeAd(frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, frame.getVisibility());
        assertNull(loader.nativeAd);

        FrameLayout banner = new FrameLayout(activity);
        // Any load error is enough here; the listener only needs the banner view it was given.
        new BannerAdFailureListener(banner).onAdFailedToLoad(new LoadAdError(3, "No fill.", "test"));
        assertEquals(View.GONE, banner.getVisibility());
    }
}
