package app.tasks;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * CameraX start-up state: the context and executor init runs with, and the cameras init found.
 */
public final class CameraXInitializer {

    public final Context context;

    public final Executor executor;

    public volatile List<String> cameraIds = Collections.emptyList();

    public CameraXInitializer(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
