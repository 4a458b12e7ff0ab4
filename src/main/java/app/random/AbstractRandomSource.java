/*
 * Adapts a java.util.Random to AbstractIntSource: nextInt2 returns getRandom().nextInt(), which
 * can be any int, negative ones included.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandomSource extends AbstractIntSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }
}
