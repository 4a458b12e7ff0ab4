package app.dao;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ru.quaralix.seonsoft.rkeym.RKeyMApplication;
import ru.quaralix.seonsoft.rkeym.room.AppDatabase;

/** The application's database and its work, run off the main thread as the app runs it. */
public final class DataTestSupport {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private DataTestSupport() {
    }

    public static RKeyMApplication app() {
        return (RKeyMApplication) RuntimeEnvironment.getApplication();
    }

    /** Each test gets a database of its own. */
    public static void closeDatabase() {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            database.close();
        }
        AppDatabase.instance = null;
    }

    /** Room refuses the main thread. */
    public static <T> T io(Callable<T> work) throws Exception {
        return IO.submit(work).get();
    }

    public static void io(Runnable work) throws Exception {
        IO.submit(work).get();
    }

    /** The first value a query's stream emits. */
    public static <T> T first(Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }
}
