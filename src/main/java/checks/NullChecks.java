/*
 * Each method forwards to the matching Intrinsics call. That call throws when the value is null,
 * naming the parameter, expression or property in its message; throwUninitialized always throws.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's names for Kotlin's null checks (kotlin.jvm.internal.Intrinsics).
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
