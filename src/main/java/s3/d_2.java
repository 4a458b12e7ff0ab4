package s3;

/** Kotlin's KDeclarationContainer under the short name the reflection copies use. */
public interface d_2 extends kotlin.reflect.KDeclarationContainer {
}
