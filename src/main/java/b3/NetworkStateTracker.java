/*
 * Tracks the active network as a State of four flags. startTracking registers a default-network
 * callback. Each capability change or loss re-reads the whole state through readState and passes
 * it to setState. stopTracking unregisters that same callback.
 */
package b3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;

/** The active network's state, read again each time the default network changes. */
@SuppressWarnings("deprecation")
final class NetworkStateTracker extends StateTracker<NetworkStateTracker.State> {
    record State(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
    }

    private final ConnectivityManager connectivity;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            // The callback's network and capabilities arguments go unused; readState queries the
            // active network again.
            setState(readState());
        }

        @Override
        public void onLost(Network network) {
            setState(readState());
        }
    };

    NetworkStateTracker(Context context, Executor taskExecutor) {
        super(context, taskExecutor);
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    State readState() {
        // With no active network, info and capabilities are null, so connected, validated and
        // notRoaming all read false. notRoaming false can therefore mean no network rather than
        // roaming.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        return new State(info != null && info.isConnected(),
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                connectivity.isActiveNetworkMetered(),
                info != null && !info.isRoaming());
    }

    @Override
    void startTracking() {
        // One callback instance is registered and unregistered, so start and stop must alternate.
        // ConnectivityManager throws IllegalArgumentException on a second register, or on an
        // unregister with no register before it.
        connectivity.registerDefaultNetworkCallback(callback);
    }

    @Override
    void stopTracking() {
        connectivity.unregisterNetworkCallback(callback);
    }
}
