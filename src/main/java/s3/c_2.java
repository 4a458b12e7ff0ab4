package s3;

/** Kotlin's KClassifier under the short name the reflection copies use. */
public interface c_2 extends kotlin.reflect.KClassifier {
}
