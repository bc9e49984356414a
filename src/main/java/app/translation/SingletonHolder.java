/*
 * Builder for the activity-retained component. It keeps the singleton component and creates a new
 * activity-retained component from it on every build call.
 */
package app.translation;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class SingletonHolder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public SingletonHolder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // No state from earlier builds is reused.
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
