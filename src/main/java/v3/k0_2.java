package v3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under its short name: b is Dispatchers.IO. */
public final class k0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
