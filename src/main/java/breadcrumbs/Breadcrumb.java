package breadcrumbs;

/**
 * One log line kept for a crash report: what happened and when.
 */
public final class Breadcrumb {
    public final long timestamp;
    public final String message;

    public Breadcrumb(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }
}
