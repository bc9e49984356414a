package b3;

import android.content.Context;

import app.constraints.WorkSpec;

import java.util.concurrent.Executor;

/** Holds back the work that needs a metered network while the network is unmetered or gone. */
public final class e_2 extends c_2<NetworkStateTracker.State> {
    public e_2(Context context, Executor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.METERED;
    }

    @Override
    public boolean c(NetworkStateTracker.State state) {
        return !state.connected() || !state.metered();
    }
}
