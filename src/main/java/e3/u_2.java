package e3;

import kotlin.collections.IntIterator;

/** The short name the decompiled code uses for Kotlin's IntIterator: b() is nextInt(). */
public abstract class u_2 extends IntIterator {
    public abstract int b();

    @Override
    public final int nextInt() {
        return b();
    }
}
