package analytics;

import java.util.ArrayList;

import breadcrumbs.Breadcrumb;
import crumbs.BreadcrumbCollector;
import eventlog.TimedEventLogger;

/**
 * Stands for the analytics connector until it is available: breadcrumbs recorded before then wait
 * in pendingBreadcrumbs and are replayed into the collector once it is installed.
 */
public final class AnalyticsProxy {
    public final ArrayList<Breadcrumb> pendingBreadcrumbs = new ArrayList<>();
    public BreadcrumbCollector breadcrumbCollector;
    public TimedEventLogger eventLogger;

    public synchronized void addBreadcrumb(Breadcrumb breadcrumb) {
        if (breadcrumbCollector != null) {
            breadcrumbCollector.add(breadcrumb);
        } else {
            pendingBreadcrumbs.add(breadcrumb);
        }
    }
}
