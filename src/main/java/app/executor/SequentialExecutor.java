/*
 * Runs submitted tasks one at a time, in order, on a delegate executor, through one QueueWorker.
 * The worker drains the shared queue until it is empty, then returns to idle. state and runCount
 * are guarded by the queue's monitor and tell execute whether a new worker submission is needed.
 */
package app.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import android.util.Log;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public final QueueWorker worker = new QueueWorker();
    // 1 idle, 2 queuing, 3 queued, 4 running
    public int state = 1;
    public long runCount = 0;

    public SequentialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        RunnableWrapper runnableWrapper;
        long rc;
        runnable.getClass();
        synchronized (this.queue) {
            int s = this.state;
            // A worker is queued or running and will poll this task, so no new submission is made.
            if (s == 4 || s == 3) {
                this.queue.add(runnable);
                return;
            }
            rc = this.runCount;
            // Wrapped so that removeLastOccurrence can find this exact entry even if the same
            // runnable is queued twice.
            runnableWrapper = new RunnableWrapper(runnable);
            this.queue.add(runnableWrapper);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.worker);
        } catch (Error | RuntimeException e) {
            synchronized (this.queue) {
                int s = this.state;
                // Rethrown unless it is a RejectedExecutionException and the task has already left
                // the queue, for example because a worker took it. A still-pending task is removed
                // first, so a rejected one never runs.
                boolean removed = (s == 1 || s == 2) && this.queue.removeLastOccurrence(runnableWrapper);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }

        if (this.state != 2) {
            return;
        }
        synchronized (queue) {
            // Moves to queued only if no drain began since this submission, because a worker that
            // started would have bumped runCount and set state to running.
            if (this.runCount == rc && this.state == 2) {
                this.state = 3;
            }
        }
    }

    public final class QueueWorker implements Runnable {
        public final void drainQueue() {
            boolean interrupted;
            interrupted = false;
            boolean foundWork = false;

            try {
                while (true) {
                    Runnable nextTask;
                    synchronized (SequentialExecutor.this.queue) {
                        if (!foundWork) {
                            long runCount = SequentialExecutor.this.runCount;
                            if (SequentialExecutor.this.state == 4) {
                                break;
                            }

                            // Bumped once per drain, letting execute detect that a worker started
                            // after its submission.
                            SequentialExecutor.this.runCount = runCount + 1;
                            foundWork = true;
                            SequentialExecutor.this.state = 4;
                        }
                        nextTask = (Runnable) SequentialExecutor.this.queue.poll();
                        if (nextTask == null) {
                            SequentialExecutor.this.state = 1;
                            break;
                        }
                    }
                    // It's okay to clear interrupt status here since we restore it at the end.
                    interrupted |= Thread.interrupted();
                    try {
                        nextTask.run();
                    } catch (RuntimeException e) {
                        // A task's RuntimeException is logged and the drain continues with the
                        // next task.
                        Log.e("SequentialExecutor", "Exception while executing runnable " + nextTask, e);
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public final void run() {
            try {
                drainQueue();
            } catch (Error e) {
                synchronized (SequentialExecutor.this.queue) {
                    // An Error escaping a task resets state to idle, so the next execute submits a
                    // fresh worker; the Error still propagates.
                    SequentialExecutor.this.state = 1;
                    throw e;
                }
            }
        }
    }
}
