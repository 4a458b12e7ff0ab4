package app.random2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends p3.a_2 {

    /**
     * Each calling thread gets its own generator, so callers need no locking.
     */
    @Override
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        n3.j_2.d(current, "current()");
        return current;
    }

}
