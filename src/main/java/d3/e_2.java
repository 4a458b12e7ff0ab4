package d3;

/**
 * The short name the decompiled code uses for Kotlin's NotImplementedError (a final class), with
 * its synthetic default-argument constructor: bit 1 of mask gives the default message.
 */
public final class e_2 extends Error {
    public e_2(String message, int mask, Object marker) {
        super((mask & 1) != 0 ? new kotlin.NotImplementedError().getMessage() : message);
    }
}
