/*
 * Robolectric tests of WorkConstraintsTracker. The tracker watches battery and storage broadcasts
 * and the active network through a connectivity callback. It decides for each WorkSpec whether
 * every constraint holds (isConstrained returns true then) and passes lists of ids to a listener.
 * The listener here appends to reports, and the executor is the main executor, so tracker
 * callbacks run only when the main looper is idled. Sticky broadcasts set the state the tracker
 * reads when it registers; plain broadcasts followed by idle drive the changes.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import app.constraints.WorkSpec.NetworkType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class WorkConstraintsTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final List<List<String>> reports = new ArrayList<>();
    /**
     * The executor and listener are given as method references so reports fills as the main looper
     * runs.
     */
    private final WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, app.getMainExecutor()::execute, reports::add);

    private static WorkSpec spec(String id, boolean charging, boolean batteryNotLow, boolean storageNotLow, NetworkType network) {
        return new WorkSpec(id, charging, batteryNotLow, storageNotLow, network);
    }

    private void battery(int status, int level) {
        // The scale is 100, so the level is a plain percentage: a level of 10 reads as 10 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling runs both the receiver and the work it posts on the main executor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Makes the given network the active one; the connectivity shadow tells the registered callbacks.
    private void network(NetworkInfo info, boolean validated) {
        shadowOf(connectivity).setActiveNetworkInfo(info);
        // The validated capability is added only when asked; without it a connected network does
        // not satisfy the network constraints.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Builds a NetworkInfo of the given type, subtype 0 and available, connected or
        // disconnected together.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected);
    }

    @Test
    public void reportsWorkOnceTheDeviceStartsCharging() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        tracker.replaceWorkSpecs(List.of(spec("sync", true, false, false, NetworkType.NOT_REQUIRED),
                spec("free", false, false, false, NetworkType.NOT_REQUIRED)));
        // The device is discharging, so sync is held back, while free has no constraint and counts
        // as met.
        assertFalse(tracker.isConstrained("sync"));
        assertTrue(tracker.isConstrained("free"));

        send(BatteryManager.ACTION_CHARGING);
        // Only sync appears; free never belongs to a controller and is never reported.
        assertEquals(List.of(List.of("sync")), reports);
        assertTrue(tracker.isConstrained("sync"));

        send(BatteryManager.ACTION_DISCHARGING);
        assertFalse(tracker.isConstrained("sync"));
        // Falling back to discharging unmeets sync but adds no report.
        assertEquals(1, reports.size());
    }

    @Test
    public void metConstraintIsReportedAtOnceButWorkWaitsForAllOthers() {
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 50);
        network(info(ConnectivityManager.TYPE_WIFI, true), false);
        tracker.replaceWorkSpecs(List.of(spec("upload", true, false, false, NetworkType.CONNECTED)));
        // Registering already produces one report, empty because the unvalidated Wi-Fi leaves
        // upload unmet.
        assertEquals(List.of(List.of()), reports);

        network(info(ConnectivityManager.TYPE_WIFI, true), true);
        // Validation meets the network constraint, and charging is already met, so upload is
        // reported and counts as met.
        assertEquals(List.of(List.of(), List.of("upload")), reports);
        assertTrue(tracker.isConstrained("upload"));
    }

    @Test
    public void networkControllersFollowTheActiveNetwork() {
        network(info(ConnectivityManager.TYPE_MOBILE, true), true);
        tracker.replaceWorkSpecs(List.of(spec("any", false, false, false, NetworkType.CONNECTED),
                spec("unmetered", false, false, false, NetworkType.UNMETERED),
                spec("home", false, false, false, NetworkType.NOT_ROAMING),
                spec("metered", false, false, false, NetworkType.METERED)));
        // Validated mobile data: connected, metered and not roaming hold, but unmetered fails.
        assertEquals(List.of(true, false, true, true), met("any", "unmetered", "home", "metered"));

        NetworkInfo roaming = info(ConnectivityManager.TYPE_WIFI, true);
        roaming.setRoaming(true);
        network(roaming, true);
        // Validated roaming Wi-Fi flips this: connected and unmetered hold, while not-roaming and
        // metered fail.
        assertEquals(List.of(true, true, false, false), met("any", "unmetered", "home", "metered"));

        network(info(ConnectivityManager.TYPE_WIFI, false), false);
        // A disconnected, unvalidated network meets none of the four.
        assertEquals(List.of(false, false, false, false), met("any", "unmetered", "home", "metered"));
    }

    private List<Boolean> met(String... ids) {
        List<Boolean> met = new ArrayList<>();
        for (String id : ids) {
            met.add(tracker.isConstrained(id));
        }
        return met;
    }

    @Test
    public void batteryAndStorageControllersFollowTheirBroadcasts() {
        // A level of 10 while discharging and the sticky storage-low broadcast hold both specs
        // back.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        tracker.replaceWorkSpecs(List.of(spec("battery", false, true, false, NetworkType.NOT_REQUIRED),
                spec("storage", false, false, true, NetworkType.NOT_REQUIRED)));
        assertEquals(List.of(false, false), met("battery", "storage"));

        send(Intent.ACTION_BATTERY_OKAY);
        send(Intent.ACTION_DEVICE_STORAGE_OK);
        // Each OK broadcast reports only the spec of its own controller, in the order the
        // broadcasts were sent.
        assertEquals(List.of(List.of("battery"), List.of("storage")), reports);

        send(Intent.ACTION_BATTERY_LOW);
        // Battery-low affects only the battery spec; storage stays met.
        assertEquals(List.of(false, true), met("battery", "storage"));
    }

    @Test
    public void unknownStateHoldsNothingBackAndNullListenerDropsTheResult() {
        WorkConstraintsTracker silent = new WorkConstraintsTracker(app, app.getMainExecutor()::execute, null);
        // No battery broadcast has been sent, so the state is unknown and the charging spec counts
        // as met.
        silent.replaceWorkSpecs(List.of(spec("sync", true, false, false, NetworkType.NOT_REQUIRED)));
        assertTrue(silent.isConstrained("sync"));

        // With a null listener, state changes are still tracked; nothing is reported and nothing
        // throws.
        send(BatteryManager.ACTION_DISCHARGING);
        assertFalse(silent.isConstrained("sync"));
        send(BatteryManager.ACTION_CHARGING);
        assertTrue(silent.isConstrained("sync"));
    }

    @Test
    public void resetAndEmptyReplaceStopTracking() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50);
        List<WorkSpec> specs = List.of(spec("sync", true, false, false, NetworkType.CONNECTED));
        tracker.replaceWorkSpecs(specs);
        // One receiver and one network callback are registered for this spec's charging and
        // network needs.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());

        tracker.reset();
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
        // After reset the broadcast reaches no receiver, so there is no report, and sync is no
        // longer held back.
        send(BatteryManager.ACTION_CHARGING);
        assertEquals(List.of(), reports);
        assertTrue(tracker.isConstrained("sync"));

        tracker.replaceWorkSpecs(specs);
        // Replacing with an empty list unregisters everything, just like reset.
        tracker.replaceWorkSpecs(List.of());
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
        assertEquals(0, shadowOf(connectivity).getNetworkCallbacks().size());
    }
}
