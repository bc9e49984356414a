package l6;

import kotlin.ResultKt;

/**
 * A short name for kotlin.ResultKt.throwOnFailure.
 */
public final class y9_2 {
    private y9_2() {
    }

    public static void g(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
