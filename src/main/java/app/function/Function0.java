package app.function;

import kotlin.Function;

/**
 * Function of no arguments, sharing the Function supertype with every arity.
 */
public interface Function0<R> extends Function<R> {

    /**
     * Invoke the 0-arity function.
     */
    R invoke();
}
