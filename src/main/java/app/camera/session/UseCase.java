package app.camera.session;

import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * A camera's use cases: attachState says which are active, and refreshSessionConfig rebuilds the
 * list of use cases the capture session serves from it.
 */
public final class UseCase {

    public final UseCaseAttachState attachState = new UseCaseAttachState();

    public List<String> sessionUseCases = Collections.emptyList();

    public void debugLog(String message, Throwable throwable) {
        Log.d("UseCase", message, throwable);
    }

    public void refreshSessionConfig() {
        sessionUseCases = attachState.getActive();
    }
}
