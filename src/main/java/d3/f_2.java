package d3;

import kotlin.Pair;

/** The short name the decompiled code uses for Kotlin's Pair (a final class): it holds one. */
public final class f_2<A, B> {
    public final Pair<A, B> pair;

    public f_2(A first, B second) {
        this.pair = new Pair<>(first, second);
    }
}
