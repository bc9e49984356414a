/*
 * Robolectric tests of the interstitial ad manager. They show that loading depends on the
 * KEY_ALL_INTERSTITIAL preference and keeps only one request in flight at a time. They show that
 * showAd with no ad calls the callback at once. With a loaded ad, showAd first shows a loading
 * dialog, then after about a second the ad, and a new ad is loaded after dismissal. setUp clears
 * the static singleton and dialog so that each test gets a new manager, and counts callback calls
 * in finished.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.phototranslator.cameratranslator.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.ContextHolder;
import app.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private InterstitialAdManager manager;
    private int finished;

    @Before
    public void setUp() {
        // The manager reads this holder's context, so it is set before getInstance builds the
        // singleton.
        ContextHolder.applicationContextSingleton = context;
        // These statics outlive a test; without the reset, a dialog or ad state from an earlier
        // test would leak into the next.
        InterstitialAdManager.instance = null;
        InterstitialAdManager.loadingDialog = null;
        manager = InterstitialAdManager.InstanceProvider.getInstance();
        manager.callback = () -> finished++;
        // A non-empty unit id lets loads succeed until a test clears it.
        AppPreferences.putString(context, "KEY_INTERSTITIAL_AD_ID", "unit");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsOnlyWithTheKeyOnAndOneRequestAtATime() {
        // The interstitial flag is still unset, so loadAd sends no request and no ad arrives.
        manager.loadAd();
        idle();
        assertFalse(manager.adRequested);
        assertNull(manager.interstitialAd);

        AppPreferences.putBoolean(context, "KEY_ALL_INTERSTITIAL", true);
        manager.loadAd();
        assertTrue(manager.adRequested);
        // a second request now would fail (no unit id) and drop the ad the first one loads
        AppPreferences.putString(context, "KEY_INTERSTITIAL_AD_ID", "");
        // The flag is still set from the first request, so this call is ignored; the ad below
        // comes from the first request.
        manager.loadAd();
        idle();
        assertNotNull(manager.interstitialAd);
        assertFalse(manager.adRequested);

        manager.interstitialAd = null;
        // With an empty unit id, the load fails and the flag is cleared again.
        manager.loadAd();
        idle();
        assertNull("a failed load leaves no ad", manager.interstitialAd);
        assertFalse(manager.adRequested);
    }

    @Test
    public void showAdWithoutAnAdCallsBackAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showAd(activity);
        assertEquals(1, finished);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showAdShowsTheLoadingDialogThenTheAdAndReloadsAfterDismissal() {
        AppPreferences.putBoolean(context, "KEY_ALL_INTERSTITIAL", true);
        manager.loadAd();
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        manager.showAd(activity);
        // The dialog is static and set by showAd; the callback has not run yet because the ad is
        // still pending.
        Dialog dialog = InterstitialAdManager.loadingDialog;
        assertTrue(dialog.isShowing());
        assertEquals(0, finished);

        // Advancing the clock one second lets the delayed step dismiss the dialog and present the
        // ad; the extra idle runs what that step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.blank_view).getVisibility());
        assertEquals(1, finished);
        assertNotNull("the next ad is loaded", manager.interstitialAd);
    }
}
