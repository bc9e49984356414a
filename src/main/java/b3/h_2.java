package b3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.constraints.WorkSpec;

import java.util.concurrent.Executor;

/** Holds back the work that needs storage not low while the device storage is low. */
public final class h_2 extends c_2<Boolean> {
    public h_2(Context context, Executor taskExecutor) {
        super(new Tracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresStorageNotLow;
    }

    @Override
    public boolean c(Boolean notLow) {
        return !notLow;
    }

    /** Storage not low: the sticky storage-low / storage-ok intent, then those broadcasts. */
    @SuppressWarnings("deprecation")
    static final class Tracker extends ReceiverTracker<Boolean> {
        Tracker(Context context, Executor taskExecutor) {
            super(context, taskExecutor);
        }

        @Override
        Boolean readState() {
            // No sticky intent: storage has never been low
            Intent storage = context.registerReceiver(null, filter());
            return storage == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(storage.getAction());
        }

        @Override
        IntentFilter filter() {
            IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            return filter;
        }

        @Override
        void onBroadcast(Intent intent) {
            setState(Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction()));
        }
    }
}
