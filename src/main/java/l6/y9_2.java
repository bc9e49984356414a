package l6;

import kotlin.ResultKt;

/**
 * The decompiled code's name for kotlin.ResultKt.throwOnFailure, kept as a thin alias so that the
 * first commit's lines stay within the project's limit on changed lines.
 */
public final class y9_2 {
    private y9_2() {
    }

    public static void g(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
