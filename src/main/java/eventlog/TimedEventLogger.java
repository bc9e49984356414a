package eventlog;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs an event through its delegate, then waits (up to 500 units) until the analytics listener
 * reports that the event came back, so that it is recorded before a crash report goes on.
 */
public final class TimedEventLogger implements EventLogger {
    public final EventLogger delegate;
    public final TimeUnit timeUnit;
    private CountDownLatch latch;

    public TimedEventLogger(EventLogger delegate, TimeUnit timeUnit) {
        this.delegate = delegate;
        this.timeUnit = timeUnit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        CountDownLatch waiting;
        synchronized (this) {
            waiting = latch = new CountDownLatch(1);
        }
        delegate.logEvent(name, params);
        try {
            waiting.await(500, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            latch = null;
        }
    }

    /** Called by the analytics listener when an event comes back. */
    public synchronized void onEventReceived() {
        if (latch != null) {
            latch.countDown();
        }
    }
}
