package s3;

/**
 * No members of its own; joins a_2 and d3.a_2 over the same R.
 */
public interface e_2<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {
}
