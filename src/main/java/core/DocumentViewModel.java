package core;

import app.function.Function0;

/**
 * A value built on first use by its initializer and kept from then on; the first build is
 * done under a lock, so two threads never build it twice.
 */
public final class DocumentViewModel<T> {
    private static final Object UNINITIALIZED = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNINITIALIZED;

    public DocumentViewModel(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object result = value;
        if (result != UNINITIALIZED) {
            return (T) result;
        }
        synchronized (this) {
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }
}
