package ub;

/**
 * The components' short name for javax.inject.Provider.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
