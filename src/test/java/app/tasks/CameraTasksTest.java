/*
 * Drives small CameraX helper objects directly under Robolectric and checks what each one hands
 * on. The cases are capture errors routed to the single callback a CallbackPair holds, saver
 * errors turned into ImageCaptureException, surface results with their codes, preview release,
 * codec release, queued CameraX initialisation and the luminosity the camera screen logs. The two
 * capture callbacks record what they receive as strings in the shared heard list, which each test
 * then compares as a whole. The initialisation test queues work on an ArrayDeque executor, so the
 * test itself decides when each step runs.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageSaver;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.TextureViewImplementation;

import android.Manifest;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.media.ExifInterface;
import android.media.MediaCodec;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import com.example.translatordictionary.ui.activities.CameraActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;

import callbackfutures.CaptureCore;
import capture.CallbackPair;
import metadata.ImageMetadata;

@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {
    /**
     * Each callback appends one line here; JUnit builds a new test instance per test, so the list
     * starts empty in every test.
     */
    private final List<String> heard = new ArrayList<>();

    private final ImageCapture.OnImageCapturedCallback inMemory = new ImageCapture.OnImageCapturedCallback() {
        @Override
        public void onError(ImageCaptureException exception) {
            heard.add("memory " + exception.getMessage());
        }
    };

    private final ImageCapture.OnImageSavedCallback onDisk = new ImageCapture.OnImageSavedCallback() {
        @Override
        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
            heard.add("saved");
        }

        @Override
        public void onError(ImageCaptureException exception) {
            // Records the error code, message and cause, so one string shows whether the code was
            // translated and the cause kept; a missing cause prints as null.
            heard.add("disk " + exception.getImageCaptureError() + " " + exception.getMessage() + " " + exception.getCause());
        }
    };

    @Test
    public void captureErrorGoesToTheOneCallbackSet() {
        ImageCaptureException error = new ImageCaptureException(2, "failed", null);
        // Each pair gets one run with the same error, which shows that whichever callback is set
        // receives it: memory prints only the message, and disk prints code 2, the message and a
        // null cause.
        new CallbackRunnable(new CallbackPair(inMemory, null), 1, error).run();
        new CallbackRunnable(new CallbackPair(null, onDisk), 1, error).run();
        assertEquals(List.of("memory failed", "disk 2 failed null"), heard);

        // A pair with both callbacks set, or with neither, is rejected with this exact message.
        for (CallbackPair pair : List.of(new CallbackPair(inMemory, onDisk), new CallbackPair(null, null))) {
            try {
                new CallbackRunnable(pair, 1, error).run();
                fail();
            } catch (IllegalStateException expected) {
                assertEquals("One and only one callback is allowed.", expected.getMessage());
            }
        }
        // heard still holds only the two lines from the valid pairs, so neither rejected pair
        // reached a callback.
        assertEquals(2, heard.size());
    }

    @Test
    public void saveErrorReachesTheSaversCallbackAsImageCaptureError() {
        // The saver gets a direct executor (Runnable::run), so its callback runs on this thread
        // before run() returns and the assertion can follow straight away.
        ImageSaver saver = new ImageSaver(null, Runnable::run, onDisk);
        IOException cause = new IOException("disk full");
        new ErrorNotifier(saver, 1, "write failed", cause).run();
        new ErrorNotifier(saver, 2, "encode failed", null).run();
        // Code 1 reaches the callback unchanged with its IOException as cause, while code 2
        // arrives as code 0 and its null cause stays null.
        assertEquals(List.of("disk 1 write failed " + cause, "disk 0 encode failed null"), heard);
    }

    @Test
    public void surfaceResultsCarryTheirCodes() {
        List<SurfaceRequest.Result> results = new ArrayList<>();
        Surface surface = new Surface(new SurfaceTexture(false));
        // The casts pick the Consumer constructors; with action 0 the two runnable classes report
        // different result codes, and only the second is checked for carrying the given surface.
        new MultiActionRunnable((androidx.core.util.Consumer<SurfaceRequest.Result>) results::add, 0, surface).run();
        new CallbackRunnable((androidx.core.util.Consumer<SurfaceRequest.Result>) results::add, 0, surface).run();
        assertEquals(SurfaceRequest.Result.RESULT_SURFACE_ALREADY_PROVIDED, results.get(0).getResultCode());
        assertEquals(SurfaceRequest.Result.RESULT_WILL_NOT_PROVIDE_SURFACE, results.get(1).getResultCode());
        assertSame(surface, results.get(1).getSurface());
    }

    @Test
    public void previewReleaseClearsOnlyItsOwnRequestAndTellsTheListenerOnce() {
        TextureViewImplementation view = new TextureViewImplementation();
        SurfaceRequest shown = new SurfaceRequest();
        // The fields are set directly so the release can be checked against a known request,
        // resolution and listener.
        view.mSurfaceRequest = shown;
        view.mResolution = new Size(640, 480);
        view.mOnSurfaceNotInUseListener = () -> heard.add("released");
        // Releasing a request that is not the shown one still tells the listener but leaves the
        // shown request in place.
        new MultiActionRunnable(view, 2, new SurfaceRequest()).run();
        assertSame(shown, view.mSurfaceRequest);
        assertEquals(List.of("released"), heard);

        // Releasing the shown request clears both the request and the resolution; heard stays at
        // one entry, so this run does not call the listener again.
        new MultiActionRunnable(view, 2, shown).run();
        assertNull(view.mSurfaceRequest);
        assertNull(view.mResolution);
        assertEquals(1, heard.size());
    }

    @Test
    public void sizedSurfaceProviderHandsOnTheRequestsSurface() throws Exception {
        SurfaceRequest request = new SurfaceRequest();
        SizedSurfaceProvider provider = new SizedSurfaceProvider(request, new Size(640, 480));
        assertEquals(34, provider.format);
        // The surface future stays pending until the request receives a surface.
        assertFalse(provider.getSurfaceFuture().isDone());
        Surface surface = new Surface(new SurfaceTexture(false));
        // provideSurface completes the provider's future with the very surface passed here.
        request.provideSurface(surface, Runnable::run, result -> { });
        assertSame(surface, provider.getSurfaceFuture().get());
    }

    @Test
    public void imageInfoWritesItsRotationIntoTheMetadata() {
        ImageMetadata.Builder builder = new ImageMetadata.Builder();
        ImageInfoBase.create(null, 1L, 90, null).applyTo(builder);
        // A rotation of 90 degrees becomes the EXIF rotate-90 orientation in the built metadata.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, builder.build().orientation);
    }

    /** Counts releases of a MediaCodec. */
    @Implements(MediaCodec.class)
    public static class CountingCodec extends ShadowMediaCodec {
        /**
         * Static, so the test can read the count without a handle on the shadow instance
         * Robolectric creates.
         */
        static int released;

        @Implementation
        protected void native_release() {
            released++;
        }
    }

    @Test
    @Config(shadows = CountingCodec.class)
    public void codecIsReleasedOnlyWhenAsked() throws Exception {
        // Registering an encoder config lets createEncoderByType find a codec for this MIME type
        // in the shadowed environment.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> { }));
        MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
        // A false flag, or a true flag with no codec, must not release anything.
        new CodecReleaseRunnable(false, codec).run();
        new CodecReleaseRunnable(true, null).run();
        assertEquals(0, CountingCodec.released);
        // Only a true flag together with a codec releases it, exactly once.
        new CodecReleaseRunnable(true, codec).run();
        assertEquals(1, CountingCodec.released);
    }

    @Test
    public void cameraXInitRunsQueuedOnTheInitializersExecutor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A camera with id 0 is registered so initialisation has one camera to list.
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ArrayDeque<Runnable> queue = new ArrayDeque<>();
        // Using queue::add as the executor holds the initialisation work until the test runs it.
        CameraXInitializer initializer = new CameraXInitializer(context, queue::add);
        ListenableFuture<Object> init = CaptureCore.getFuture(new CompositeCallback(initializer, context));
        // The future's description carries the CameraX init label, which shows it was built from
        // the CompositeCallback.
        assertTrue(init.toString().contains("CameraX initInternal"));
        // Nothing completes until the queued task runs; afterwards the future holds null and the
        // initializer has recorded camera 0.
        queue.poll().run();
        assertNull(init.get());
        assertEquals(List.of("0"), initializer.cameraIds);

        List<InitRunnable> runnables = new ArrayList<>();
        Executor executor = queue::add;
        // Each lambda only records an InitRunnable with its completer; the runnables run together
        // below, after both futures exist.
        ListenableFuture<Object> again = CaptureCore.getFuture(completer -> {
            runnables.add(new InitRunnable(new CameraXInitializer(context, executor), executor, 42L, completer));
            return "init";
        });
        SettableFuture<Object> source = SettableFuture.create();
        ListenableFuture<Object> waiting = CaptureCore.getFuture(completer -> {
            // This constructor takes source to wait on, rather than an initializer to start.
            runnables.add(new InitRunnable(executor, source, completer, 42L));
            return "wait";
        });
        for (InitRunnable runnable : runnables) {
            runnable.run();
        }
        // Running the two runnables queued two tasks, the first an InitTask carrying the 42 ms
        // start time passed in.
        assertEquals(42L, ((InitTask) queue.peek()).startMs);
        assertEquals(2, queue.size());
        queue.poll().run();
        assertNull(again.get());
        // Running the second queued task leaves waiting pending because source is not set yet;
        // setting it then passes the value ready through to waiting.
        queue.poll().run();
        assertFalse(waiting.isDone());
        source.set("ready");
        assertEquals("ready", waiting.get());
    }

    @Test
    public void wrappedExceptionKeepsItsCause() {
        IOException cause = new IOException("disk full");
        WrappedException wrapped = new WrappedException(cause);
        assertSame(cause, wrapped.getCause());
        // The message is the cause's toString, as Throwable gives when it is built from a cause
        // alone.
        assertEquals(cause.toString(), wrapped.getMessage());
    }

    @Test
    public void cameraScreenLogsTheLuminosityOfAnalysedFrames() {
        // Granting the camera permission lets the activity start its camera path; idling the main
        // looper then runs the work it posted, so the analysis log line can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(CameraActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("CameraXApp").stream().anyMatch(log -> log.msg.equals("Average luminosity: 204.0")));
    }
}
