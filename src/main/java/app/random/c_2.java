package app.random;

/** Kotlin's Random under the short name the platform factories return. */
public abstract class c_2 extends kotlin.random.Random {
}
