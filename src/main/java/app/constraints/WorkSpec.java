package app.constraints;

/** A piece of work as WorkConstraintsTracker sees it: its id and the constraints it needs. */
public final class WorkSpec {
    /** The network a piece of work needs (at most one kind). */
    public enum NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED }

    public final String id;
    public final boolean requiresCharging;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final NetworkType requiredNetworkType;

    public WorkSpec(String id, boolean requiresCharging, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, NetworkType requiredNetworkType) {
        this.id = id;
        this.requiresCharging = requiresCharging;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.requiredNetworkType = requiredNetworkType;
    }
}
