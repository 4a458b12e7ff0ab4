package q3;

import app.random2.RandomProvider;

import kotlin.random.Random;

/** The JDK 8 platform random (PlatformThreadLocalRandom): draws from RandomProvider's per-thread generator. */
public final class a_2 extends Random {
    public final RandomProvider provider = new RandomProvider();

    @Override
    public int nextBits(int bitCount) {
        return provider.nextBits(bitCount);
    }
}
