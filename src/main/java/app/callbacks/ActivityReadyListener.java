package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * An OnContextAvailableListener that injects its activity once the activity's context is there.
 */
public interface ActivityReadyListener extends OnContextAvailableListener {
    void inject();

    @Override
    default void onContextAvailable(Context context) {
        inject();
    }
}
