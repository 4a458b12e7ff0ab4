package d3;

import kotlin.Unit;

/** The short name the decompiled code uses for Kotlin's Unit: a is its only value. */
public final class r_2 {
    public static final Unit a = Unit.INSTANCE;

    private r_2() {
    }
}
