package b3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.constraints.WorkSpec;

import java.util.concurrent.Executor;

/** Holds back the work that needs the battery not low while it is low. */
public final class b_2 extends c_2<Boolean> {
    // The level (of 1) at or below which the system calls the battery low
    static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public b_2(Context context, Executor taskExecutor) {
        super(new Tracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresBatteryNotLow;
    }

    @Override
    public boolean c(Boolean notLow) {
        return !notLow;
    }

    /** Battery not low: first from the sticky battery intent, then from the low / okay broadcasts. */
    static final class Tracker extends ReceiverTracker<Boolean> {
        Tracker(Context context, Executor taskExecutor) {
            super(context, taskExecutor);
        }

        @Override
        Boolean readState() {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return null;
            }
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            float level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    / (float) battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > BATTERY_LOW_THRESHOLD;
        }

        @Override
        IntentFilter filter() {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            return filter;
        }

        @Override
        void onBroadcast(Intent intent) {
            setState(Intent.ACTION_BATTERY_OKAY.equals(intent.getAction()));
        }
    }
}
