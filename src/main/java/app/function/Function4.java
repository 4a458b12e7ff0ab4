/*
 * Four-argument function type under Function; it declares no invoke method.
 */
package app.function;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
}
