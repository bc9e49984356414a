package app.translation;

/**
 * Bundles the singleton and activity-retained components. Neither argument is null-checked.
 */
public final class ComponentPair {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityComponent;

    public ComponentPair(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
