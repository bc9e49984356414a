package tb;

import dagger.internal.DoubleCheck;

/**
 * The components' short name for Dagger's DoubleCheck.provider (a provider that builds its value
 * once).
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> ub.a_2<T> a(ub.a_2<T> delegate) {
        javax.inject.Provider<T> once = DoubleCheck.provider(delegate);
        return once::get;
    }
}
