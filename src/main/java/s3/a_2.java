package s3;

/** Kotlin's KCallable under the short name the reflection copies use. */
public interface a_2<R> extends kotlin.reflect.KCallable<R> {
}
