package a4;

import kotlin.ResultKt;

/** The short name the decompiled code uses for Kotlin's ResultKt. */
public final class b_2 {
    private b_2() {
    }

    public static void q(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
