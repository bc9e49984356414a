package app.camera.session;

import java.util.ArrayList;
import java.util.List;

/**
 * Capture steps put off until the capture flow is ready: defer queues one, runDeferred runs the
 * queued ones in order, each once.
 */
public final class CaptureFlowController {

    private final List<Runnable> deferred = new ArrayList<>();

    public synchronized void defer(Runnable step) {
        deferred.add(step);
    }

    public static void runDeferred(CaptureFlowController controller) {
        List<Runnable> steps;
        synchronized (controller) {
            steps = new ArrayList<>(controller.deferred);
            controller.deferred.clear();
        }
        for (Runnable step : steps) {
            step.run();
        }
    }
}
