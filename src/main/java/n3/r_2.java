package n3;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's Reflection under its short name: c is getOrCreateKotlinClass. */
public final class r_2 {
    private r_2() {
    }

    public static <T> KClass<T> c(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
