/*
 * Releases a MediaCodec when run, but only if the flag given at construction is true and the codec
 * is non-null; otherwise run does nothing.
 */
package app.tasks;

import android.media.MediaCodec;

public final class CodecReleaseRunnable implements Runnable {

    public final boolean shouldRelease;
    public final MediaCodec codec;

    public CodecReleaseRunnable(boolean shouldRelease, MediaCodec codec) {
        this.shouldRelease = shouldRelease;
        this.codec = codec;
    }

    @Override
    public final void run() {

        if (!shouldRelease) {
            return;
        }

        if (codec != null) {
            codec.release();
        }
    }
}
