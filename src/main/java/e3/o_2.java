package e3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The short name the decompiled code uses for Kotlin's EmptyList: e is its instance. */
public final class o_2 {
    public static final List e = CollectionsKt.emptyList();

    private o_2() {
    }
}
