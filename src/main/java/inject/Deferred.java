package inject;

/**
 * A dependency that may become available later; handlers run once it does.
 */
public interface Deferred<T> {
    void whenAvailable(Handler<T> handler);

    interface Handler<T> {
        void onResultsAvailable(Provider<T> provider);
    }
}
