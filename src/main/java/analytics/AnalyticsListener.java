package analytics;

import android.os.Bundle;

import breadcrumbs.Breadcrumb;
import crumbs.BreadcrumbCollector;
import eventlog.TimedEventLogger;

/**
 * Receives the analytics events seen by the connector: each becomes a breadcrumb, and a waiting
 * event logger is told that its event arrived.
 */
public final class AnalyticsListener {
    public volatile BreadcrumbCollector breadcrumbCollector;
    public volatile TimedEventLogger eventLogger;

    public void onEvent(String name, Bundle params) {
        BreadcrumbCollector collector = breadcrumbCollector;
        if (collector != null) {
            collector.add(new Breadcrumb(System.currentTimeMillis(), "$A$:" + name + (params == null ? "" : params.toString())));
        }
        TimedEventLogger logger = eventLogger;
        if (logger != null) {
            logger.onEventReceived();
        }
    }
}
