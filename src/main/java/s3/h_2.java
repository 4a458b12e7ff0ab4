package s3;

/** A type argument of g_2 (Kotlin's KTypeProjection, a final class); no member is read. */
public interface h_2 {
}
