/*
 * Decides whether charging-only work may run. hasConstraint picks the specs that need charging,
 * and c holds them back while the value is false. The tracker's first value comes from the sticky
 * battery intent. After that, onBroadcast turns each charging or discharging broadcast into a new
 * value through setState.
 */
package b3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.constraints.WorkSpec;

import java.util.concurrent.Executor;

/** Holds back the work that needs the device charging while it isn't. */
public final class a_2 extends c_2<Boolean> {
    public a_2(Context context, Executor taskExecutor) {
        super(new Tracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresCharging;
    }

    @Override
    public boolean c(Boolean charging) {
        // c_2.e calls this only with a non-null value, so this unboxing never sees the tracker's
        // unknown (null) state.
        return !charging;
    }

    /** Charging: first from the sticky battery intent, then from the charging broadcasts. */
    static final class Tracker extends ReceiverTracker<Boolean> {
        Tracker(Context context, Executor taskExecutor) {
            super(context, taskExecutor);
        }

        @Override
        Boolean readState() {
            // A null receiver registers nothing: the call only returns the current sticky battery
            // intent, or null when there is none.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return null;
            }
            // A missing status extra gives -1, which matches neither case, so it reads as not
            // charging.
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // FULL counts as charging, so a plugged-in device at 100% still lets the work run.
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }

        @Override
        IntentFilter filter() {
            IntentFilter filter = new IntentFilter(BatteryManager.ACTION_CHARGING);
            filter.addAction(BatteryManager.ACTION_DISCHARGING);
            return filter;
        }

        @Override
        void onBroadcast(Intent intent) {
            // The filter admits only the charging and discharging actions, so anything but
            // ACTION_CHARGING means false; setState drops a value equal to the last one.
            setState(BatteryManager.ACTION_CHARGING.equals(intent.getAction()));
        }
    }
}
