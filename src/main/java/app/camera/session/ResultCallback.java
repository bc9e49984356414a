/*
 * Hands a CaptureCore completer to one of two destinations chosen by type and returns the string
 * that attachCompleter reports for it.
 */
package app.camera.session;

import java.util.concurrent.atomic.AtomicReference;

import callbackfutures.CaptureCore;
import callbackfutures.CaptureCore.CompleterHandle;
import cameraimpl.CaptureConfig.CaptureConfigBuilder;
import stillcapture.StillCaptureSubmitter;

public final class ResultCallback implements CaptureCore.CompleterCallback {

    public final int type;

    public final Object target;

    public final Object payload;

    public ResultCallback(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final String attachCompleter(CompleterHandle completer) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        // type 0 wires the completer to a still capture; any other type stores it in a reference
        switch (type) {
            case 0: {
                StillCaptureSubmitter submitter = (StillCaptureSubmitter) target;
                CaptureConfigBuilder configBuilder = (CaptureConfigBuilder) payload;
                submitter.getClass();
                // The added CaptureRequestCallback completes the completer when the still capture
                // succeeds, fails or is cancelled.
                configBuilder.addCallback(new CaptureRequestCallback(completer));
                return "submitStillCapture";
            }
            default: {
                // Any type other than 0 takes this path: the completer is kept in the shared
                // reference, and the result is the payload name plus "-status", so "torch" gives
                // "torch-status".
                AtomicReference reference = (AtomicReference) target;
                String name = (String) payload;
                reference.set(completer);
                return name + "-status";
            }
        }
    }
}
