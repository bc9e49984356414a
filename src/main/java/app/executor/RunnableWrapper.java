/*
 * Delegating Runnable that gives SequentialExecutor a distinct queue entry it can later remove.
 */
package app.executor;

public final class RunnableWrapper implements Runnable {
    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    public final Runnable runnable;

    @Override
    public final void run() { runnable.run(); }
}
