package e3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The short name the decompiled code uses for Kotlin's CollectionsKt. */
public final class m_2 {
    private m_2() {
    }

    public static <T> List<T> B(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> x(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }
}
