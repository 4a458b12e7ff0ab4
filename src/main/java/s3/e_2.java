package s3;

/**
 * No members of its own; joins a_2 and d3.a_2 over the same R.
 */
public interface e_2<R> extends a_2<R>, kotlin.Function<R> {
}
