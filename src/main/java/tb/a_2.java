package tb;

import dagger.internal.DoubleCheck;

/**
 * The decompiled components' name for Dagger's DoubleCheck.provider (a provider that builds its
 * value once), kept as a thin alias so that the first commit's lines stay within the project's limit
 * on changed lines.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> ub.a_2<T> a(ub.a_2<T> delegate) {
        javax.inject.Provider<T> once = DoubleCheck.provider(delegate);
        return once::get;
    }
}
