package app.function;

import d3.a_2;

/**
 * Function of no arguments, sharing the a_2 supertype with every arity.
 */
public interface Function0<R> extends a_2<R> {

    /**
     * Invoke the 0-arity function.
     */
    R invoke();
}
