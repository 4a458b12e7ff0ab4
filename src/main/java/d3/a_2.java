package d3;

/** The short name the decompiled code uses for Kotlin's Function: every arity shares it. */
public interface a_2<R> extends kotlin.Function<R> {
}
