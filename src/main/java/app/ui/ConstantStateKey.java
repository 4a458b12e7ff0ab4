package app.ui;

import e1.b_2.a_2;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.MainActivity;

/**
 * Every instance equals any object that is both a_2 and FunctionAdapter whose getFunctionDelegate() returns the same
 * FalseSupplier instance. hashCode follows that instance to stay consistent with equals.
 */
public final class ConstantStateKey implements a_2, FunctionAdapter {

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FunctionAdapter && other instanceof a_2) {
            return Intrinsics.areEqual(MainActivity.FalseSupplier.instance, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return MainActivity.FalseSupplier.instance;
    }

    @Override
    public final int hashCode() {
        return MainActivity.FalseSupplier.instance.hashCode();
    }

    @Override
    public final boolean a() {
        return false;
    }
}
