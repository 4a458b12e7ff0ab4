package app.function;

import d3.a_2;

/**
 * Function of one argument, sharing the a_2 supertype with other arities.
 */
public interface Function1<P1, R> extends a_2<R> {

    /**
     * Invoke the 1-arity function.
     */
    R invoke(P1 p1);
}
