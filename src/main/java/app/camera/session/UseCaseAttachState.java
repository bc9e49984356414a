package app.camera.session;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Which of a camera's use cases are active, by name, in the order they became active.
 */
public final class UseCaseAttachState {

    private final LinkedHashSet<String> active = new LinkedHashSet<>();

    public synchronized void markActive(String name) {
        active.add(name);
    }

    public synchronized void markInactive(String name) {
        active.remove(name);
    }

    public synchronized List<String> getActive() {
        return new ArrayList<>(active);
    }
}
