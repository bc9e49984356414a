package b3;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Follows one piece of system state for the controllers listening to it: starts with the first
 * listener, stops with the last, and hands each change to the listeners on the task executor.
 */
public abstract class StateTracker<T> {
    final Context context;
    private final Executor taskExecutor;
    private final Object lock = new Object();
    private final LinkedHashSet<c_2<T>> listeners = new LinkedHashSet<>();
    private T state;

    StateTracker(Context context, Executor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }

    /** The state as the system reports it now; null when unknown. */
    abstract T readState();

    abstract void startTracking();

    abstract void stopTracking();

    /** Adds a listener and tells it the current state. */
    public void a(c_2<T> listener) {
        synchronized (lock) {
            if (!listeners.add(listener)) {
                return;
            }
            if (listeners.size() == 1) {
                state = readState();
                startTracking();
            }
            listener.onConstraintChanged(state);
        }
    }

    /** Removes a listener. */
    public void b(c_2<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    void setState(T newState) {
        synchronized (lock) {
            if (Objects.equals(state, newState)) {
                return;
            }
            state = newState;
            List<c_2<T>> targets = new ArrayList<>(listeners);
            taskExecutor.execute(() -> {
                for (c_2<T> listener : targets) {
                    listener.onConstraintChanged(newState);
                }
            });
        }
    }
}
