package analyticsapi;

import android.os.Bundle;

import analytics.AnalyticsListener;

/**
 * The analytics SDK as the crash reporter sees it: listeners register under an origin, and events
 * are logged with one.
 */
public interface AnalyticsConnector {
    /** Returns null when the origin can't be registered (e.g. a listener is registered already). */
    ConnectorHandle register(String origin, AnalyticsListener listener);

    void logEvent(String origin, String name, Bundle params);
}
