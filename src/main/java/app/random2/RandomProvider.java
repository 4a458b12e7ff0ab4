package app.random2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends p3.a_2 {

    /**
     * Each calling thread gets its own generator, so callers need no locking.
     */
    @Override
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
