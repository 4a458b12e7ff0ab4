package app.function;

import kotlin.Function;

/**
 * Function of three arguments, sharing the Function supertype with other arities.
 */
public interface Function3<P1, P2, P3, R> extends Function<R> {

    /**
     * Invoke the 3-arity function.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
