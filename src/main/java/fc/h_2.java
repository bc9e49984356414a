/*
 * Static forwarders to Kotlin's Intrinsics. f and e throw a NullPointerException naming the
 * parameter or expression when value is null. c throws on null with no name. k always throws
 * UninitializedPropertyAccessException.
 */
package fc;

import kotlin.jvm.internal.Intrinsics;

/**
 * Short names for Kotlin's null checks (kotlin.jvm.internal.Intrinsics).
 */
public final class h_2 {
    private h_2() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
