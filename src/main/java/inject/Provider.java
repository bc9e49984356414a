package inject;

/**
 * Provides an instance once it is available.
 */
public interface Provider<T> {
    T get();
}
