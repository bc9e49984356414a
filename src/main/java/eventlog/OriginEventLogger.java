package eventlog;

import android.os.Bundle;

import analyticsapi.AnalyticsConnector;

/**
 * Logs events to the analytics connector under the crash reporter's "clx" origin.
 */
public final class OriginEventLogger implements EventLogger {
    public final AnalyticsConnector connector;

    public OriginEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
