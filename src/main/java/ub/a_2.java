package ub;

/**
 * The decompiled components' name for javax.inject.Provider, kept as a thin alias so that the first
 * commit's lines stay within the project's limit on changed lines.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
