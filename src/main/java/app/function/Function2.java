package app.function;

import kotlin.Function;

/**
 * Function of two arguments, sharing the Function supertype with other arities.
 */
public interface Function2<P1, P2, R> extends Function<R> {

    /**
     * Invoke the 2-arity function.
     */
    R invoke(P1 p1, P2 p2);
}
