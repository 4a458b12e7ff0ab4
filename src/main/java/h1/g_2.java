package h1;

import flow.SharedStateValue;

public final class g_2 {
    private g_2() {
    }

    /** MutableStateFlow(value), as the SharedStateValue that MainViewModel's binding reads. */
    public static Object a(Object value) {
        return new SharedStateValue<>(value);
    }
}
