package t3;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The short name the decompiled code uses for Kotlin's SequencesKt. */
public final class f_2 {
    private f_2() {
    }

    public static <T> Sequence<T> d(Iterator<? extends T> iterator) {
        return SequencesKt.asSequence(iterator);
    }
}
