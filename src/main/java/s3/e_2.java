package s3;

/**
 * No members of its own; joins KCallable and Function over the same R.
 */
public interface e_2<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {
}
