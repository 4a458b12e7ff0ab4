package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Builds the application's coroutine scope: a supervisor job, so that one failed child does
 * not cancel the others.
 */
public final class ResultsKt {
    private ResultsKt() {
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineContext newContext() {
        return SupervisorKt.SupervisorJob(null);
    }
}
