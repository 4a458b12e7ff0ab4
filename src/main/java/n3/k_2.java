package n3;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda under its short name: a function object of the given arity. */
public abstract class k_2<R> extends Lambda<R> {
    public k_2(int arity) {
        super(arity);
    }
}
