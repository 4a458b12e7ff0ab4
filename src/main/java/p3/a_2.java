package p3;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/** Kotlin's AbstractPlatformRandom under its short name: b() is getImpl, the Random it draws from. */
public abstract class a_2 extends AbstractPlatformRandom {
    public abstract Random b();

    @Override
    public final Random getImpl() {
        return b();
    }
}
