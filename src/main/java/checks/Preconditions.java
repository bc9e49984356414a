package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's names for Kotlin's parameter and value checks (kotlin.jvm.internal.Intrinsics).
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
