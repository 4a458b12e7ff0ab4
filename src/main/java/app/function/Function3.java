package app.function;

import d3.a_2;

/**
 * Function of three arguments, sharing the a_2 supertype with other arities.
 */
public interface Function3<P1, P2, P3, R> extends a_2<R> {

    /**
     * Invoke the 3-arity function.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
