/*
 * Abstract source of int values. The static initializer sets up two shared instances:
 * defaultSource, a serializable forwarder, and delegate, the platform's default source. The
 * forwarder's nextInt2 reads delegate on every call.
 */
package app.random;

import java.io.Serializable;

import app.platform.PlatformSupport;

public abstract class AbstractIntSource {
    public static final SerializableIntSource defaultSource;
    public static final AbstractIntSource delegate;

    public abstract int nextInt2();

    /** Serializable source that forwards to the platform's default source. */
    public static final class SerializableIntSource extends AbstractIntSource implements Serializable {
        public SerializableIntSource() {
        }

        @Override
        public final int nextInt2() {
            // The class has no instance fields, so serialization stores no state, and every copy
            // forwards to the same static delegate.
            return AbstractIntSource.delegate.nextInt2();
        }
    }

    static {
        SerializableIntSource instance = new SerializableIntSource();
        defaultSource = instance;
        delegate = PlatformSupport.current.defaultRandom();
    }
}
