package b3;

import android.content.Context;

import app.constraints.WorkSpec;

import java.util.concurrent.Executor;

/** Holds back the work that needs a network while there is no validated connection. */
public final class d extends c_2<NetworkStateTracker.State> {
    public d(Context context, Executor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.CONNECTED;
    }

    @Override
    public boolean c(NetworkStateTracker.State state) {
        return !state.connected() || !state.validated();
    }
}
