package app.function;

import d3.a_2;

/**
 * Function type of five parameters, P1 to P5, and result R.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends a_2<R> {
}
