/*
 * Robolectric tests of camera session plumbing. CameraRequestManager tracks pending, active and
 * repeating requests and closes them on cancelPrevious, disconnect, error and close.
 * ResultCallback turns capture outcomes into futures, and FlashOffCallback issues a flash-off
 * request. CaptureCore schedules work on a handler, and UseCaseTask and DeferredTask choose their
 * action by an integer kind. The manager's SequentialExecutor hands its worker to the posted
 * deque, so nothing on the executor runs until a test polls it. Every holder shares group, whose
 * session callback records notified holders in told.
 */
package app.camera.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.ImageCaptureException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.AbstractFuture;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.capture.CaptureCore;
import app.executor.SequentialExecutor;
import camera2impl.CaptureRequestBuilder;
import callbackfutures.CaptureCore.CompleterHandle;
import cameraimpl.CameraCaptureFailure;
import cameraimpl.CaptureCallbackBase;
import cameraimpl.CaptureConfig;
import cameraimpl.ImageReaderProxy;
import guard.TimeoutGuard;
import cameraimpl.SessionConfig;
import stillcapture.StillCaptureSubmitter;

@RunWith(RobolectricTestRunner.class)
public class CameraSessionTest {
    private final ArrayDeque<Runnable> posted = new ArrayDeque<>();
    /**
     * Posting into the deque instead of running lets a test check state before and after the
     * executor's work.
     */
    private final CameraRequestManager manager = new CameraRequestManager(new SequentialExecutor(posted::add));
    private final List<CaptureRequestHolder> told = new ArrayList<>();
    private final UseCaseGroup group = new UseCaseGroup();

    private CaptureRequestHolder request() {
        // Each holder built here reports to told through the shared group.
        group.sessionCallback = told::add;
        return new CaptureRequestHolder(group);
    }

    @Test
    public void cancelPreviousClosesOnlyTheRequestsAheadOfTheHolder() {
        CaptureRequestHolder pending = request(), first = request(), second = request();
        manager.pendingRequests.add(pending);
        manager.addActiveRequest(first);
        manager.addActiveRequest(second);
        // getAllRequests lists pending requests ahead of active ones, in insertion order.
        assertEquals(List.of(pending, first, second), manager.getAllRequests());

        // Only the requests ahead of second in that list are closed, so pending and first close
        // while second stays open.
        manager.cancelPrevious(second);
        assertTrue(pending.closed && first.closed);
        assertFalse(second.closed);

        // A holder the manager does not track has nothing after it, so every tracked request,
        // including second, is closed.
        manager.cancelPrevious(request());
        assertTrue(second.closed);
    }

    @Test
    public void disconnectAndErrorDispatchOnTheExecutorThenForceCloseEverything() {
        // Pass 0 drives onDisconnected and pass 1 drives onError with code 1; both must behave the
        // same.
        for (int error = 0; error < 2; error++) {
            told.clear();
            CaptureRequestHolder pending = request(), active = request(), repeating = request();
            manager.pendingRequests.add(pending);
            // active sits in both the pending and active lists, so the test also shows that it is
            // notified only once.
            manager.pendingRequests.add(active);
            manager.addActiveRequest(active);
            manager.repeatingRequests.add(repeating);
            if (error == 1) {
                manager.stateCallback.onError(null, 1);
            } else {
                manager.stateCallback.onDisconnected(null);
            }
            // Closing and clearing happen at once on the calling thread, but no session callback
            // has run yet.
            assertTrue(pending.closed && active.closed);
            assertTrue(manager.getAllRequests().isEmpty() && manager.getRepeatingRequests().isEmpty());
            assertTrue(told.isEmpty());

            // The single posted worker delivers the notifications: active first, then pending.
            posted.poll().run();
            assertEquals(List.of(active, pending), told);
        }
    }

    @Test
    public void closeOnlyForceCloses() {
        CaptureRequestHolder active = request();
        manager.addActiveRequest(active);
        // onClosed closes and clears the requests but posts nothing, so no session callback
        // follows.
        manager.stateCallback.onClosed(null);
        assertTrue(active.closed);
        assertTrue(manager.getActiveRequests().isEmpty());
        assertTrue(posted.isEmpty());
    }

    /**
     * Returns the cause of a failed future, or null when it succeeded; the future must already be
     * done or get blocks.
     */
    private static Throwable failure(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void stillCaptureCompleterFollowsTheRequestOutcome() throws Exception {
        List<ListenableFuture<Object>> futures = new ArrayList<>();
        List<CaptureCallbackBase> callbacks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CaptureConfig.CaptureConfigBuilder builder = new CaptureConfig.CaptureConfigBuilder();
            // Kind 0 attaches a capture callback to the builder, which the next line takes back
            // out of the built config.
            futures.add(callbackfutures.CaptureCore.getFuture(new ResultCallback(new StillCaptureSubmitter(), 0, builder)));
            callbacks.add(builder.build().callbacks.get(0));
        }
        // The future's toString carries the tag that names the still-capture submission.
        assertTrue(futures.get(0).toString().contains("submitStillCapture"));
        assertFalse(futures.get(0).isDone());

        // Success completes the future with null; failure and cancellation below fail it with
        // ImageCaptureException codes 2 and 3.
        callbacks.get(0).onCaptureSucceeded(null);
        assertNull(futures.get(0).get());

        callbacks.get(1).onCaptureFailed(new CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR));
        ImageCaptureException failed = (ImageCaptureException) failure(futures.get(1));
        assertEquals(2, failed.getImageCaptureError());
        assertEquals("Capture request failed with reason ERROR", failed.getMessage());

        callbacks.get(2).onCaptureCancelled();
        assertEquals(3, ((ImageCaptureException) failure(futures.get(2))).getImageCaptureError());
    }

    @Test
    public void otherTypesKeepTheCompleterForLater() throws Exception {
        AtomicReference<CompleterHandle> reference = new AtomicReference<>();
        // Kind 1 stores the completer in the reference instead of completing it, and the tag
        // "camera" shows up as "camera-status".
        ListenableFuture<Object> future = callbackfutures.CaptureCore.getFuture(new ResultCallback(reference, 1, "camera"));
        assertTrue(future.toString().contains("camera-status"));

        reference.get().set("open");
        assertEquals("open", future.get());
    }

    @Test
    public void completedCaptureSubmitsOneFlashOffRequestOnceThereIsAConfig() {
        CaptureSessionImpl session = new CaptureSessionImpl(new CaptureRequestBuilder());
        FlashOffCallback callback = new FlashOffCallback(session);
        // With no session config yet, a completed capture issues nothing.
        callback.onCaptureCompleted(null, null, null);
        assertTrue(session.issuedRequests.isEmpty());

        // A still-capture config with single flash is what the callback copies from.
        session.sessionConfig = new SessionConfig(new CaptureConfig.CaptureConfigBuilder()
                .setTemplateType(CameraDevice.TEMPLATE_STILL_CAPTURE)
                .setOption(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE).build());
        callback.onCaptureCompleted(null, null, null);
        // One completion gives exactly one request, with the same template and the flash mode
        // switched to off.
        assertEquals(1, session.issuedRequests.size());
        CaptureConfig flashOff = session.issuedRequests.get(0);
        assertEquals(CameraDevice.TEMPLATE_STILL_CAPTURE, flashOff.templateType);
        assertEquals(CaptureRequest.FLASH_MODE_OFF, flashOff.options.get(CaptureRequest.FLASH_MODE));
    }

    @Test
    public void cancellingAScheduledTaskTakesItOffTheHandler() throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        // Both tasks are posted with a 100 ms delay; only the second is cancelled.
        CaptureCore done = new CaptureCore(handler, 100, () -> "ran");
        CaptureCore cancelled = new CaptureCore(handler, 100, () -> "ran");
        cancelled.future.cancel(false);
        // Cancelling clears the pending reference and removes the runnable from the handler, while
        // the other stays scheduled.
        assertNull(cancelled.pending.get());
        assertFalse(handler.hasCallbacks(cancelled));
        assertTrue(handler.hasCallbacks(done));

        // After 100 ms of looper time the remaining task has run, and its future holds the
        // supplier's result.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("ran", done.future.get());
    }

    @Test
    public void useCaseTaskKinds() {
        UseCase useCase = new UseCase();
        useCase.attachState.markActive("preview");
        useCase.attachState.markActive("capture");
        // Kind 0 with the id "capture" leaves only "preview" in sessionUseCases.
        new UseCaseTask(useCase, 0, "capture").run();
        assertEquals(List.of("preview"), useCase.sessionUseCases);

        List<Object> heard = new ArrayList<>();
        ImageReaderProxy reader = new ImageReaderProxy() {};
        // Kind 2 passes the reader to the capture-complete listener, and kind 3 passes the
        // transformation info to its listener.
        new UseCaseTask(reader, 2, (ImageReaderProxy.CaptureCompleteListener) heard::add).run();
        SurfaceRequest.TransformationInfo info = SurfaceRequest.TransformationInfo.of(new Rect(0, 0, 4, 3), 90);
        new UseCaseTask((SurfaceRequest.TransformationInfoListener) heard::add, 3, info).run();
        assertEquals(List.of(reader, info), heard);
    }

    @Test
    public void deferredTaskKinds() throws Exception {
        List<String> ran = new ArrayList<>();
        CaptureFlowController controller = new CaptureFlowController();
        controller.defer(() -> ran.add("focus"));
        controller.defer(() -> ran.add("capture"));
        // Each kind 0 run takes one deferred action, in the order they were deferred.
        new DeferredTask(0, controller).run();
        new DeferredTask(0, controller).run();
        assertEquals(List.of("focus", "capture"), ran);

        // quitSafely: a message already queued behind a busy one still runs before the thread ends
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        CountDownLatch busy = new CountDownLatch(1);
        Handler handler = new Handler(thread.getLooper());
        // This first message blocks on the latch, so the second is still queued when the kind 1
        // task quits the thread.
        handler.post(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        handler.post(() -> ran.add("queued"));
        new DeferredTask(1, thread).run();
        busy.countDown();
        // The join is bounded so that a thread that never quits fails the test instead of hanging
        // it.
        thread.join(5000);
        assertFalse(thread.isAlive());

        // Kind 2 cancels the future with interruption, which is the only path that calls
        // interruptTask.
        new DeferredTask(2, new AbstractFuture<Object>() {
            @Override
            protected void interruptTask() {
                ran.add("interrupted");
            }
        }).run();

        TimeoutGuard guard = new TimeoutGuard(() -> ran.add("timeout"));
        // pending stays true until the 100 ms delay runs the action, and then it is cleared.
        guard.start(new Handler(Looper.getMainLooper()), 100);
        assertTrue(guard.pending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(guard.pending);
        assertEquals(List.of("focus", "capture", "queued", "interrupted", "timeout"), ran);
    }
}
