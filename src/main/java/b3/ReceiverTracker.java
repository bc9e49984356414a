/*
 * Subclasses supply the filter and the handling of each matching intent. startTracking registers
 * this tracker's single receiver with that filter, and stopTracking unregisters it.
 */
package b3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.Executor;

/** A state tracker that follows system broadcasts. */
abstract class ReceiverTracker<T> extends StateTracker<T> {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcast(intent);
        }
    };

    ReceiverTracker(Context context, Executor taskExecutor) {
        super(context, taskExecutor);
    }

    abstract IntentFilter filter();

    abstract void onBroadcast(Intent intent);

    @Override
    void startTracking() {
        // Without a handler argument, onReceive runs on the main thread. Unregistering a receiver
        // that is not registered throws IllegalArgumentException, so stop must follow start.
        context.registerReceiver(receiver, filter());
    }

    @Override
    void stopTracking() {
        context.unregisterReceiver(receiver);
    }
}
