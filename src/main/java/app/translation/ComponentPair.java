/*
 * Builder that Hilt uses to obtain the activity component. It keeps the singleton and
 * activity-retained components and turns them into an ActivityInjector on build.
 */
package app.translation;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentPair implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityComponent;

    public ComponentPair(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The activity injector takes what it injects from the two components, not from the activity.
     */
    @Override
    public final ComponentPair activity(Activity activity) {
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Each build returns a new ActivityInjector over the same two components, so repeated
        // builds give distinct injectors sharing identical state.
        return new ActivityInjector(singletonComponent, activityComponent);
    }
}
