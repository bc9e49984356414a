/*
 * Launches the splash from the launcher intent, checking that it is the launcher's target. It lets
 * three seconds of posted work run, then follows Start to whatever activity it starts. The cases
 * are the default config, a config with the loading interstitial on, an ad whose second show
 * fails, and no network, and each must end on the home screen. The @After method clears
 * remote.config.file, so a config file written by one test does not carry into the next.
 */
package com.example.translatordictionary.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.prefs.AppPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The app opened from its launcher intent reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void defaults() {
        System.clearProperty("remote.config.file");
    }

    private Splash_wajahat launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash_wajahat.class.getName(), intent.getComponent().getClassName());
        Splash_wajahat splash = Robolectric.buildActivity(Splash_wajahat.class, intent).setup().get();
        // Three seconds let the config be stored and any ad load before Start is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** Remote config with the splash's loading interstitial on. */
    private static void loadingInterstitialConfig() throws Exception {
        File config = File.createTempFile("remote", ".json");
        // Only these two keys are in the file: the loading interstitial as a real boolean, and an
        // ad unit id.
        Files.writeString(config.toPath(), "{\"KEY_LOADING_INTERSTITIAL\": true, \"KEY_LOADING_INTERSTITIAL_AD_ID\": \"unit\"}");
        System.setProperty("remote.config.file", config.getPath());
    }

    private static String startAndFollow(Splash_wajahat splash) {
        splash.viewBinding.btnStart.performClick();
        // Gives null when nothing starts within two seconds, so a test that expects home fails on
        // the name rather than on a null intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void remoteConfigIsStoredAndStartGoesHome() {
        Splash_wajahat splash = launch();
        assertEquals(View.VISIBLE, splash.viewBinding.contentView.getVisibility());
        // The config values have been copied into preferences. With the loading interstitial off,
        // no ad is loaded and adHelper stays null.
        assertEquals("stand-in/interstitial", AppPreferences.getString(context, "KEY_INTERSTITIAL_AD_ID"));
        assertFalse(AppPreferences.getBoolean(context, "KEY_ALL_INTERSTITIAL"));
        assertNull(splash.adHelper);
        assertEquals(HomeActivity_wajahat.class.getName(), startAndFollow(splash));
    }

    @Test
    public void loadedInterstitialIsShownBeforeHome() throws Exception {
        loadingInterstitialConfig();
        Splash_wajahat splash = launch();
        assertNotNull(splash.adHelper);
        assertEquals(HomeActivity_wajahat.class.getName(), startAndFollow(splash));
        // When the ad shows normally, is_event stays false and the waiting dialog is gone by the
        // time home opens.
        assertFalse(AppPreferences.getBoolean(context, "is_event"));
        assertFalse(splash.interstitialDialog.isShowing());
    }

    @Test
    public void interstitialThatFailsToShowStillGoesHome() throws Exception {
        loadingInterstitialConfig();
        Splash_wajahat splash = launch();
        // The ad is shown once here to use it up. Idling and clearing drop whatever that show
        // started, and putting it back makes Start try to show it again.
        InterstitialAd ad = splash.adHelper;
        ad.show(splash); // the stand-in's ad shows once; showing it again fails
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(splash).clearNextStartedActivities();
        splash.adHelper = ad;
        assertEquals(HomeActivity_wajahat.class.getName(), startAndFollow(splash));
        // The failed show sets is_event and still reaches home with the dialog dismissed.
        assertTrue(AppPreferences.getBoolean(context, "is_event"));
        assertFalse(splash.interstitialDialog.isShowing());
    }

    @Test
    public void withoutNetworkStartGoesHome() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash_wajahat splash = launch();
        // Offline, the content is shown and Start goes straight home.
        assertTrue(splash.viewBinding.contentView.isShown());
        assertEquals(HomeActivity_wajahat.class.getName(), startAndFollow(splash));
    }
}
