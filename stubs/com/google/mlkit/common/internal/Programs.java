// Stand-in's own helper (not an ML Kit class): the ML Kit stand-in does its work in Debian programs
// (apertium, tesseract) on background threads and hands the outcome back as a Play services Task.
package com.google.mlkit.common.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Programs {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private Programs() {
    }

    /** Runs the work off the main thread; listeners added without an executor then fire on the main looper. */
    public static <T> Task<T> inBackground(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        BACKGROUND.execute(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Runs the command with the input on its standard input and returns its standard output. */
    public static String run(byte[] input, String... command) throws IOException, InterruptedException, MlKitException {
        Path in = Files.createTempFile("mlkit", ".in");
        Path err = Files.createTempFile("mlkit", ".err");
        try {
            Files.write(in, input);
            Process process = new ProcessBuilder(command).redirectInput(in.toFile()).redirectError(err.toFile()).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new MlKitException(command[0] + " failed: " + Files.readString(err).trim(), MlKitException.INTERNAL);
            }
            return output;
        } finally {
            Files.delete(in);
            Files.delete(err);
        }
    }
}
