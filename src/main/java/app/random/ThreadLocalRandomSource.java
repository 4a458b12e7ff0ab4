/*
 * Supplies AbstractRandomSource with a Random fetched from storage on every call and cast from
 * Object, so a stored value of another type fails with ClassCastException.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandomSource {

    public final RandomStorage storage = new RandomStorage();

    public ThreadLocalRandomSource() {
    }

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        return (Random) obj;
    }
}
