/*
 * Tests FullScreenAdCallback's effects on an InterstitialAdManager and the static loadingDialog.
 * setUp switches interstitials on, counts manager callbacks in finished, and shows a dialog with
 * blank_view visible. Showing an ad must clear the held ad and request another while the dialog
 * stays up. Dismissing or failing to show must also hide the dialog and blank_view and fire the
 * callback once.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.phototranslator.cameratranslator.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdCallbackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private InterstitialAdManager manager;
    private FullScreenAdCallback callback;
    private Dialog dialog;
    private int finished;

    @Before
    public void setUp() {
        AppPreferences.putBoolean(context, "KEY_ALL_INTERSTITIAL", true);
        AppPreferences.putString(context, "KEY_INTERSTITIAL_AD_ID", "unit");
        manager = new InterstitialAdManager(context);
        manager.callback = () -> finished++;
        callback = new FullScreenAdCallback(manager);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.intersitiallayout);
        dialog.findViewById(R.id.blank_view).setVisibility(View.VISIBLE);
        dialog.show();
        // loadingDialog is static, so each setUp replaces the dialog left by the previous test.
        InterstitialAdManager.loadingDialog = dialog;
    }

    @Test
    public void showedDropsTheAdAndRequestsTheNext() {
        callback.onAdShowedFullScreenContent();
        assertNull(manager.interstitialAd);
        // The next ad is requested as soon as the current one is shown, not after it is dismissed.
        assertTrue(manager.adRequested);
        assertTrue(dialog.isShowing());
        assertEquals(0, finished);
    }

    @Test
    public void dismissedAndFailedToShowCloseTheDialogAndCallBack() {
        callback.onAdDismissedFullScreenContent();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.blank_view).getVisibility());
        assertEquals(1, finished);
        assertTrue(manager.adRequested);

        // The second half reuses the same dialog and callback. It reshows the dialog and resets
        // adRequested so the failure path's own effects can be checked.
        dialog.show();
        manager.adRequested = false;
        // Tries to load an ad into manager.interstitialAd. Whether or not one arrives, the failure
        // callback must leave the field null.
        InterstitialAd.load(context, "unit", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                manager.interstitialAd = ad;
            }
        });
        // Runs the main-looper tasks posted so far before the failure callback fires.
        shadowOf(Looper.getMainLooper()).idle();
        callback.onAdFailedToShowFullScreenContent(new AdError(1, "reused", "test"));
        assertFalse(dialog.isShowing());
        // finished counts across both halves, so 2 means one callback from each path.
        assertEquals(2, finished);
        // the ad that failed is dropped and a new one requested
        assertNull(manager.interstitialAd);
        assertTrue(manager.adRequested);
    }
}
