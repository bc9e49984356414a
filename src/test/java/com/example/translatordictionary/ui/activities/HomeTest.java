/*
 * Drives the home screen through the real launch path: each test builds the splash from the
 * launcher intent, clicks Start, and builds the home activity from the intent the splash started,
 * so the home screen sees whatever the splash stored. Remote config comes from a temporary JSON
 * file named by the remote.config.file system property, which config sets before launch and the
 * @After method clears. The card tests check which activity each card starts, and whether the
 * interstitial's loading dialog comes first, as config keys and connectivity change. Other tests
 * cover the navigation drawer, the native ad frame and back.
 */
package com.example.translatordictionary.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.phototranslator.cameratranslator.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.InterstitialAdManager;
import app.prefs.AppPreferences;

/** The home screen as the splash's Start opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Robolectric's application, shared by the launcher lookup, the connectivity shadow and the
     * preference calls below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Static fields live for the whole JVM, so an instance, callback or dialog left by an earlier
     * test could otherwise decide whether this test's cards show an ad.
     */
    @Before
    public void freshManager() {
        InterstitialAdManager.instance = null;
        InterstitialAdManager.loadingDialog = null;
    }

    /**
     * Clears the path so a later test does not read this test's config file.
     */
    @After
    public void defaults() {
        System.clearProperty("remote.config.file");
    }

    /**
     * Advances the paused main looper's clock and runs every posted message that falls due in that
     * time; the splash and the ads rely on delayed posts.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Remote config: the defaults file with these key/value pairs changed. */
    private static void config(String... pairs) throws Exception {
        // Starts from remote_config_defaults.json, read as a resource beside the
        // FirebaseRemoteConfig class, and overrides keys in the order given.
        JSONObject json = new JSONObject(new String(FirebaseRemoteConfig.class
                .getResourceAsStream("remote_config_defaults.json").readAllBytes(), StandardCharsets.UTF_8));
        // Arguments alternate key and value: config("A", "1", "B", "2") puts A=1 and B=2. An odd
        // count throws on the last key. Values go in as JSON strings, so "true" is the string, not
        // a boolean.
        for (int i = 0; i < pairs.length; i += 2) {
            json.put(pairs[i], pairs[i + 1]);
        }
        // Each call writes a new file, and it must be written before the splash is built so that
        // launch reads it.
        File file = File.createTempFile("remote", ".json");
        Files.writeString(file.toPath(), json.toString());
        System.setProperty("remote.config.file", file.getPath());
    }

    /** Launcher intent -> splash -> Start -> the intent it sends home. */
    private Intent startIntent() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume, and idle(3) lets the splash's delayed work finish
        // before Start is clicked.
        Splash_wajahat splash = Robolectric.buildActivity(Splash_wajahat.class, launch).setup().get();
        idle(3);
        splash.viewBinding.btnStart.performClick();
        idle(2);
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity_wajahat.class.getName(), home.getComponent().getClassName());
        return home;
    }

    private static ActivityController<HomeActivity_wajahat> home(Intent intent) {
        // One second of idling lets the work posted during setup, such as ad loads, run before any
        // assertion.
        ActivityController<HomeActivity_wajahat> controller = Robolectric.buildActivity(HomeActivity_wajahat.class, intent).setup();
        idle(1);
        return controller;
    }

    private void networkDown() {
        // With no active network info, the app sees no connection for the rest of the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Clicks a card and returns the intent it started, after the interstitial when one shows. */
    private static Intent open(HomeActivity_wajahat home, View card, boolean adFirst) {
        // The click either opens the screen at once or shows the interstitial's loading dialog,
        // and adFirst says which one must happen.
        card.performClick();
        boolean dialogShown = InterstitialAdManager.loadingDialog != null && InterstitialAdManager.loadingDialog.isShowing();
        assertEquals(adFirst, dialogShown);
        if (adFirst) {
            // While the ad is pending, nothing may be started; one more second lets the ad close
            // its dialog and open the screen.
            assertNull("the screen waits for the ad", shadowOf(home).peekNextStartedActivity());
            idle(1);
            assertFalse(InterstitialAdManager.loadingDialog.isShowing());
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        // Dropping the static dialog means the next card's check only sees a dialog that the next
        // click itself creates.
        InterstitialAdManager.loadingDialog = null;
        return next;
    }

    private static void assertCardsOpenTheirScreens(HomeActivity_wajahat home, boolean adFirst) {
        assertEquals(LanguageTranslatorActivity_wajahat.class.getName(),
                open(home, home.binding.cardLanguageTranslator, adFirst).getComponent().getClassName());
        assertEquals(CameraActivity.class.getName(),
                open(home, home.binding.cardCameraTranslation, adFirst).getComponent().getClassName());
        assertEquals(VoiceTranslation_wajahat.class.getName(),
                open(home, home.binding.cardVoiceTranslation, adFirst).getComponent().getClassName());
        // The settings card starts a pick intent rather than one of the app's screens, so only its
        // action is checked.
        assertEquals(Intent.ACTION_PICK, open(home, home.binding.cardSettings, adFirst).getAction());
    }

    @Test
    public void cardsOpenTheirScreensAtOnceWithTheirAdsOff() throws Exception {
        // Only the global switch is on. Each card keeps its default key value from the file, and
        // under those values every card opens without a dialog.
        config("KEY_ALL_INTERSTITIAL", "true");
        assertCardsOpenTheirScreens(home(startIntent()).get(), false);
    }

    @Test
    public void cardsShowTheInterstitialFirstWhenOnlineAndTheirKeyIsOne() throws Exception {
        config("KEY_ALL_INTERSTITIAL", "true", "KEY_MAIN_LANGUAGE_TRANSLATION_INTERSTITIAL", "1",
                "KEY_MAIN_CAMERA_TRANSLATION_INTERSTITIAL", "1", "KEY_MAIN_VOICE_TRANSLATION_INTERSTITIAL", "1",
                "KEY_MAIN_PHOTO_TRANSLATION_INTERSTITIAL", "1");
        ActivityController<HomeActivity_wajahat> controller = home(startIntent());
        HomeActivity_wajahat home = controller.get();
        InterstitialAdManager manager = InterstitialAdManager.InstanceProvider.getInstance();
        // After setup the home activity is the manager's callback.
        assertSame(home, manager.callback);

        // back from another screen: onResume takes the callback back and requests an ad
        manager.callback = () -> { };
        // Without a held ad, the resume must set adRequested, and idle(1) lets that request load
        // before the cards are clicked.
        manager.interstitialAd = null;
        controller.pause().resume();
        assertSame(home, manager.callback);
        assertTrue(manager.adRequested);
        idle(1);

        assertCardsOpenTheirScreens(home, true);
        // The per-card keys stay "1", but offline every card opens its screen with no dialog.
        networkDown();
        assertCardsOpenTheirScreens(home, false);
    }

    /** Robolectric draws no frames: one computeScroll stands for the frame that ends the slide. */
    private static void settle(DrawerLayout drawer) {
        // The first idle runs the click's posted open or close, and the last idle runs the drawer
        // listeners that the finished slide triggers.
        idle(1);
        drawer.computeScroll();
        idle(1);
    }

    @Test
    public void drawerTogglesAndEachItemActsThenCloses() {
        HomeActivity_wajahat home = home(startIntent()).get();
        DrawerLayout drawer = home.getNavDrawer();
        View menu = home.findViewById(R.id.drawer);
        View header = ((NavigationView) home.findViewById(R.id.navigation)).getHeaderView(0);
        menu.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        menu.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The share text and the rate intent both carry this store address, built from the package
        // name.
        String store = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The items live in the navigation view's header, not in its menu. For each item the loop
        // opens the drawer, clicks the item, lets the drawer settle, checks it closed and keeps
        // the intent it started.
        int[] items = {R.id.shareus, R.id.rateus, R.id.pivacypolicy, R.id.moreapps};
        Intent[] started = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            menu.performClick();
            settle(drawer);
            header.findViewById(items[i]).performClick();
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            started[i] = shadowOf(home).getNextStartedActivity();
        }
        // Sharing is wrapped in a chooser, and the store address is in the inner send intent's
        // text.
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(store, started[1].getDataString());
        assertEquals(Intent.ACTION_VIEW, started[2].getAction());
        assertTrue(started[2].getDataString().contains("privacy-policy"));
        assertTrue(started[3].getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void nativeFrameIsFilledOnlyOnlineWithBothKeysOn() throws Exception {
        config("KEY_ALL_NATIVE", "true", "KEY_HOME_SCREEN_NATIVE", "1");
        Intent intent = startIntent();
        HomeActivity_wajahat home = home(intent).get();
        // With both keys on and a network present, the frame is shown, and its first child is the
        // inflated native ad view.
        assertEquals(View.VISIBLE, home.binding.frameNativeLayoutCreated.getVisibility());
        assertTrue(home.binding.frameNativeLayoutCreated.getChildAt(0) instanceof NativeAdView);

        // The splash has already copied the config into preferences, so the later cases edit
        // preferences and rebuild only the home screen from the same intent. An empty ad unit id
        // makes the load fail.
        AppPreferences.putString(context, "KEY_NATIVE_AD_ID", "");
        assertEquals("a load failure hides it", View.GONE, home(intent).get().binding.frameNativeLayoutCreated.getVisibility());
        // Each following case turns off one condition (home key "0", global switch false, network
        // down) and expects the frame hidden.
        AppPreferences.putString(context, "KEY_HOME_SCREEN_NATIVE", "0");
        assertEquals(View.GONE, home(intent).get().binding.frameNativeLayoutCreated.getVisibility());
        AppPreferences.putString(context, "KEY_HOME_SCREEN_NATIVE", "1");
        AppPreferences.putBoolean(context, "KEY_ALL_NATIVE", false);
        assertEquals(View.GONE, home(intent).get().binding.frameNativeLayoutCreated.getVisibility());
        AppPreferences.putBoolean(context, "KEY_ALL_NATIVE", true);
        networkDown();
        assertEquals(View.GONE, home(intent).get().binding.frameNativeLayoutCreated.getVisibility());
    }

    @Test
    public void backLeavesTheApp() {
        HomeActivity_wajahat home = home(startIntent()).get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
