package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageSaver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import capture.CallbackPair;

@RunWith(RobolectricTestRunner.class)
public class CameraTasksTest {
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
            heard.add("disk " + exception.getImageCaptureError() + " " + exception.getMessage() + " " + exception.getCause());
        }
    };

    @Test
    public void captureErrorGoesToTheOneCallbackSet() {
        ImageCaptureException error = new ImageCaptureException(2, "failed", null);
        new CallbackRunnable(new CallbackPair(inMemory, null), 1, error).run();
        new CallbackRunnable(new CallbackPair(null, onDisk), 1, error).run();
        assertEquals(List.of("memory failed", "disk 2 failed null"), heard);

        for (CallbackPair pair : List.of(new CallbackPair(inMemory, onDisk), new CallbackPair(null, null))) {
            try {
                new CallbackRunnable(pair, 1, error).run();
                fail();
            } catch (IllegalStateException expected) {
                assertEquals("One and only one callback is allowed.", expected.getMessage());
            }
        }
        assertEquals(2, heard.size());
    }

    @Test
    public void saveErrorReachesTheSaversCallbackAsImageCaptureError() {
        ImageSaver saver = new ImageSaver(null, Runnable::run, onDisk);
        IOException cause = new IOException("disk full");
        new ErrorNotifier(saver, 1, "write failed", cause).run();
        new ErrorNotifier(saver, 2, "encode failed", null).run();
        assertEquals(List.of("disk 1 write failed " + cause, "disk 0 encode failed null"), heard);
    }
}
