package fc;

import kotlin.jvm.internal.Intrinsics;

/**
 * The decompiled code's name for Kotlin's null checks (kotlin.jvm.internal.Intrinsics), kept as a
 * thin alias so that the first commit's lines stay within the project's limit on changed lines.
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
