package h1;

import flow.SharedStateValue;
import kotlinx.coroutines.flow.Flow;

public final class g_2 {
    private g_2() {
    }

    /** MutableStateFlow(value), as the SharedStateValue that MainViewModel's binding reads. */
    public static Object a(Object value) {
        return new SharedStateValue<>(value);
    }

    /** CoroutinesRoom.createFlow: the callable runs again whenever one of the tables changes. */
    public static <R> Flow<R> b(androidx.room.RoomDatabase database, boolean inTransaction, String[] tableNames, java.util.concurrent.Callable<R> callable) {
        return androidx.room.CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable)::collect;
    }
}
