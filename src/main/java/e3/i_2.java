package e3;

import kotlin.collections.CollectionsKt;

/** The short name the decompiled code uses for Kotlin's CollectionsKt (Iterables). */
public final class i_2 {
    private i_2() {
    }

    public static <T> int m(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
