package app.translation;

/**
 * Holds one singleton component reference, stored without a null check.
 */
public final class SingletonHolder {
    public final SingletonComponentImpl singletonComponent;

    public SingletonHolder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }
}
