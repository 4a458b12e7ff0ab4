/*
 * Supplies Kotlin's platform random with the calling thread's ThreadLocalRandom. It is fetched
 * anew on every getImpl call, so each thread uses its own generator.
 */
package app.random2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.random.AbstractPlatformRandom;
import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends AbstractPlatformRandom {

    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
