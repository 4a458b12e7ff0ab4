package app.function;

import kotlin.Function;

/**
 * Function of one argument, sharing the Function supertype with other arities.
 */
public interface Function1<P1, R> extends Function<R> {

    /**
     * Invoke the 1-arity function.
     */
    R invoke(P1 p1);
}
