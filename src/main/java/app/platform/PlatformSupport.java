package app.platform;

import app.random.AbstractIntSource;
import app.random.ThreadLocalRandomSource;

import kotlin.internal.PlatformImplementations;

/** The platform's implementations (as Kotlin's PlatformImplementations); current is the one in use. */
public class PlatformSupport extends PlatformImplementations {
    public static final PlatformSupport current = new PlatformSupport();

    public AbstractIntSource defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
