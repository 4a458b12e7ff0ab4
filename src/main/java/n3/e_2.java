package n3;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/** Kotlin's FunctionAdapter under its short name: b() is getFunctionDelegate. */
public interface e_2 extends FunctionAdapter {
    d3.a_2<?> b();

    @Override
    default Function<?> getFunctionDelegate() {
        return b();
    }
}
