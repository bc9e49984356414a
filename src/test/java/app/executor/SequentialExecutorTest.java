/*
 * Tests of SequentialExecutor. It queues tasks and hands one worker runnable at a time to a
 * delegate executor. The worker drains the queue in submission order. posted captures the worker
 * so a test decides when it runs. The tests check the state field (3 while a worker is queued, 1
 * after the drain) and runCount. They also check how task failures and rejection by the delegate
 * are handled.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SequentialExecutorTest {
    private final ArrayDeque<Runnable> posted = new ArrayDeque<>();
    private final List<String> ran = new ArrayList<>();

    private Runnable record(String name) {
        return () -> ran.add(name);
    }

    @Test
    public void runsTasksInOrderThroughOneWorker() {
        SequentialExecutor executor = new SequentialExecutor(posted::add);
        executor.execute(record("a"));
        executor.execute(record("b"));
        executor.execute(record("c"));
        // Three submissions share one posted worker rather than three.
        assertEquals(1, posted.size());
        assertEquals(3, executor.state);

        posted.poll().run();
        assertEquals(List.of("a", "b", "c"), ran);
        assertEquals(1, executor.state);
        // One worker run drained all three tasks.
        assertEquals(1, executor.runCount);
    }

    @Test
    public void taskSubmittedWhileRunningWaitsForTheCurrentOne() {
        // The delegate runs the worker inline, yet a task submitted from inside a running task
        // waits until the current one returns.
        SequentialExecutor executor = new SequentialExecutor(new DirectExecutor());
        executor.execute(() -> {
            executor.execute(record("inner"));
            ran.add("outer");
        });
        assertEquals(List.of("outer", "inner"), ran);
        assertEquals(1, executor.state);
    }

    @Test
    public void failingTaskIsLoggedAndTheNextStillRuns() {
        SequentialExecutor executor = new SequentialExecutor(posted::add);
        // A RuntimeException from one task does not stop the drain, so the next task still runs.
        executor.execute(() -> { throw new IllegalStateException("boom"); });
        executor.execute(record("after"));
        posted.poll().run();
        assertEquals(List.of("after"), ran);
    }

    @Test
    public void errorResetsToIdleAndIsRethrown() {
        SequentialExecutor executor = new SequentialExecutor(posted::add);
        // An Error escapes the worker, but state is first reset to idle so the next execute posts
        // a fresh worker.
        executor.execute(() -> { throw new AssertionError("fatal"); });
        try {
            posted.poll().run();
            fail();
        } catch (AssertionError e) {
            assertEquals("fatal", e.getMessage());
        }
        assertEquals(1, executor.state);
        executor.execute(record("next"));
        assertEquals(1, posted.size());
        posted.poll().run();
        assertEquals(List.of("next"), ran);
    }

    @Test
    public void rejectedSubmissionIsRolledBack() {
        boolean[] reject = {true};
        // The delegate throws while reject is set, so the first submission is rejected and the
        // second accepted.
        SequentialExecutor executor = new SequentialExecutor(r -> {
            if (reject[0]) throw new RejectedExecutionException("full");
            posted.add(r);
        });
        Runnable task = record("rejected");
        try {
            executor.execute(task);
            fail();
        } catch (RejectedExecutionException expected) {
        }
        // The rejected task is taken back off the queue, so it never runs later.
        assertTrue(executor.queue.isEmpty());

        reject[0] = false;
        executor.execute(record("accepted"));
        posted.poll().run();
        assertEquals(List.of("accepted"), ran);
    }

    @Test
    public void rejectionAfterTheTaskRanIsSwallowed() {
        SequentialExecutor executor = new SequentialExecutor(r -> {
            // The delegate runs the worker before throwing; the task already ran, so the rejection
            // is not passed on.
            r.run();
            throw new RejectedExecutionException("late");
        });
        executor.execute(record("done"));
        assertEquals(List.of("done"), ran);

        // Other delegate exceptions pass through unchanged, and the task is removed from the
        // queue.
        SequentialExecutor failing = new SequentialExecutor(r -> { throw new IllegalStateException("broken"); });
        try {
            failing.execute(record("never"));
            fail();
        } catch (IllegalStateException e) {
            assertSame(IllegalStateException.class, e.getClass());
        }
        assertTrue(failing.queue.isEmpty());
    }
}
