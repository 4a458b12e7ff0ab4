package n3;

import kotlin.jvm.internal.Intrinsics;

/** The short name the decompiled code uses for Kotlin's Intrinsics: each member hands on to it. */
public final class j_2 {
    private j_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
