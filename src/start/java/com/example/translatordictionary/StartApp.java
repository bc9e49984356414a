/*
 * Resolves the app's launcher activity, then loops. Each round builds any newly started activity,
 * idles the main looper, presses a visible btnStart and collects the next started activity. The
 * loop ends after 30 rounds in a row with no new screen. Finally it prints the visible non-empty
 * texts of the last activity and draws its decor view into screen.png under the screenshot.dir
 * property, which defaults to target.
 */
package com.example.translatordictionary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * README's start: opens the app from its manifest's LAUNCHER activity under Robolectric (the host),
 * follows each screen it opens until the app settles, prints the texts on screen and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no LAUNCHER activity in the manifest", launcher);
        intent.setClassName(context, launcher.activityInfo.name);

        Activity activity = null;
        // Opening an activity resets quiet to 0. Each round advances simulated time by one second,
        // so the loop stops after 30 quiet simulated seconds.
        for (int quiet = 0; quiet < 30 && intent != null; ) {
            if (intent.getComponent() != null) {
                System.out.println("start: opening " + intent.getComponent().getClassName());
                // setup drives create, start, resume and visible, so the layout is attached before
                // the looper idles.
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // As a user would: a screen that offers a Start button gets it pressed.
            View start = activity.findViewById(activity.getResources().getIdentifier("btnStart", "id", context.getPackageName()));
            // isShown also requires every ancestor to be visible, so a Start button inside a
            // hidden container is not pressed.
            if (start != null && start.isShown()) {
                System.out.println("start: pressing Start");
                start.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An empty Intent has no component, so the next round builds nothing and only counts
            // toward quiet. This also keeps intent non-null.
            intent = next != null ? next : new Intent();
            quiet++;
        }

        System.out.println("start: on screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode lets draw produce real pixels instead of a blank bitmap.
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir", "target"), "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("start: screenshot " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk. An invisible or gone view hides its whole subtree, because the return
     * comes before the children are visited.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("start: text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
