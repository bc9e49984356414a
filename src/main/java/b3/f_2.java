package b3;

import android.content.Context;

import app.constraints.WorkSpec;

import java.util.concurrent.Executor;

/** Holds back the work that needs a network that isn't roaming while it roams or is gone. */
public final class f_2 extends c_2<NetworkStateTracker.State> {
    public f_2(Context context, Executor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean c(NetworkStateTracker.State state) {
        return !state.connected() || !state.notRoaming();
    }
}
