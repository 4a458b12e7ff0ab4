package j3;

import app.random.ThreadLocalRandomSource;

import kotlin.random.Random;
import kotlin.random.RandomKt;

/**
 * Kotlin's PlatformImplementations under its short name: b() is defaultPlatformRandom, here the
 * per-thread fallback source.
 */
public class a_2 {
    public Random b() {
        final ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        return new Random() {
            @Override
            public int nextBits(int bitCount) {
                return RandomKt.takeUpperBits(source.nextInt2(), bitCount);
            }
        };
    }
}
