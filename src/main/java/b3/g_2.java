package b3;

import android.content.Context;

import app.constraints.WorkSpec;

import java.util.concurrent.Executor;

/** Holds back the work that needs an unmetered network while the network is metered or gone. */
public final class g_2 extends c_2<NetworkStateTracker.State> {
    public g_2(Context context, Executor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.UNMETERED;
    }

    @Override
    public boolean c(NetworkStateTracker.State state) {
        return !state.connected() || state.metered();
    }
}
