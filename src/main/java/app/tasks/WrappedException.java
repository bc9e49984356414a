/*
 * A checked exception whose only content is the exception it wraps, which becomes its cause.
 */
package app.tasks;

public final class WrappedException extends Exception {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
