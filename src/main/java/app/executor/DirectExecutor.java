/*
 * Executor that runs each task at once on the calling thread, with no queue.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
