package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the application's lazy factories: a lambda of the arity given to the constructor.
 */
public abstract class PayLoadCoroutine<R> extends Lambda<R> {
    public PayLoadCoroutine(int arity) {
        super(arity);
    }
}
