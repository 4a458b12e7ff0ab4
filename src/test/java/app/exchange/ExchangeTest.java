/*
 * Runs the exchange screen end to end against a Python server process on a free local port, with a
 * JSON file as that server's document store. setUp picks the port, points the server preferences
 * at it and stores two documents. Each test then starts the server or leaves it stopped, opens the
 * screen from the drawer, and polls the main looper until progress bars, status texts or a toast
 * show the outcome. Database work runs on the single BACKGROUND thread, and results are checked
 * with raw SQL counts.
 */
package app.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.databinding.ProductsProgressBinding;
import ru.quaralix.seonsoft.rkeym.MainActivity;
import ru.quaralix.seonsoft.rkeym.R;
import ru.quaralix.seonsoft.rkeym.RKeyMApplication;
import ru.quaralix.seonsoft.rkeym.exchange.ExchangeFragment;
import ru.quaralix.seonsoft.rkeym.room.AppDatabase;
import ru.quaralix.seonsoft.rkeym.room.Document;
import ru.quaralix.seonsoft.rkeym.room.Good;

/** The exchange screen trading documents and the catalogue with the office server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /** Room refuses the main thread. */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private Process server;
    private File store;
    private int port;

    @Before
    public void setUp() throws Exception {
        // Resets the static database instance before this test's inserts.
        AppDatabase.instance = null;
        // Binding port 0 makes the system choose a free port. The socket is closed at once so the
        // server process can bind that port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        store = File.createTempFile("office-store", ".json");
        // Only an unused path is wanted, so the file is deleted and the server begins with no
        // store. tearDown deletes it again, together with its .log file.
        store.delete();
        // commit() writes synchronously, so the values are in place before the activity reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("server_url", "127.0.0.1")
                .putString("server_port", String.valueOf(port))
                .putString("agent_name", "agent1")
                .commit();
        // These two type 1 documents are what the exchange uploads, which is why the first test
        // expects two documents in the store and on the progress bar.
        storeDocument("1", 150f);
        storeDocument("2", 80.5f);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.destroy();
        }
        store.delete();
        new File(store.getPath() + ".log").delete();
    }

    @Test
    public void exchangeUploadsDocumentsAndReplacesCatalogue() throws Exception {
        // A good that the server does not send. After the exchange only 5 goods and 2 groups
        // remain, so this one is gone and the catalogue was replaced, not merged.
        Good stale = new Good();
        stale.guid = "stale";
        stale.name = "Снятый товар";
        stale.isGroup = 0;
        BACKGROUND.submit(() -> app().getPayDao().goodDao.insert(stale)).get();
        startServer();
        ProductsProgressBinding binding = openExchange();
        // Both bars must be full: 2 of 2 documents and 7 of 7 catalogue entries, the 5 goods plus
        // 2 groups counted below.
        waitFor(() -> binding.progressBarDocuments.getMax() == 2
                && binding.progressBarDocuments.getProgress() == 2
                && binding.progressBarProducts.getMax() == 7
                && binding.progressBarProducts.getProgress() == 7);

        // The server's store gets one entry per uploaded document, each tagged with the agent_name
        // set in setUp.
        JSONObject kept = new JSONObject(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
        assertEquals(2, kept.length());
        assertEquals("agent1", kept.getJSONObject(kept.keys().next()).getString("agent"));
        assertEquals(5, count("SELECT COUNT(*) FROM goods WHERE is_group = 0"));
        assertEquals(2, count("SELECT COUNT(*) FROM goods WHERE is_group = 1"));
        assertEquals(6, count("SELECT COUNT(*) FROM barcodes"));
        assertEquals(2, count("SELECT COUNT(*) FROM documents"));
        assertEquals("Обновлено(добавлено) товаров: 7", binding.overallStatus.getText().toString());
        assertEquals("Обновлено(добавлено) документов: 2", binding.overallMessage.getText().toString());
    }

    @Test
    public void aDocumentThatCannotBeReadIsReported() throws Exception {
        // The store holds one document whose date field cannot be parsed. The test passes once a
        // toast quoting that value appears.
        Files.write(store.toPath(), "{\"bad\": {\"agent\": \"agent1\", \"document\": {\"date\": \"вчера\"}}}"
                .getBytes(StandardCharsets.UTF_8));
        startServer();
        openExchange();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("вчера"));
    }

    @Test
    public void stoppedServerIsReported() throws Exception {
        // No server is started, so the request to the chosen port fails. Both the status text and
        // the toast report the error, and no goods are written.
        ProductsProgressBinding binding = openExchange();
        waitFor(() -> binding.overallStatus.getText().toString().startsWith("Ошибка обмена"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Ошибка обмена"));
        assertEquals(0, count("SELECT COUNT(*) FROM goods"));
    }

    private static RKeyMApplication app() {
        return (RKeyMApplication) RuntimeEnvironment.getApplication();
    }

    private static void storeDocument(String num, float sum) throws Exception {
        Document document = new Document();
        document.num = num;
        document.sum = sum;
        document.type = 1;
        BACKGROUND.submit(() -> app().getLicenseDao().insert(document)).get();
    }

    private static int count(String sql) throws Exception {
        // Runs on BACKGROUND and returns the first column of the first row, which is the count.
        return BACKGROUND.submit(() -> {
            try (Cursor cursor = app().getDatabase().getOpenHelper().getReadableDatabase().query(sql)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }).get();
    }

    private void startServer() throws Exception {
        // The server's output and errors go to the store path plus ".log", which tearDown removes.
        server = new ProcessBuilder("python3", "stubs/office/server.py", "--port", String.valueOf(port),
                "--store", store.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(store.getPath() + ".log")).start();
        // Retries the connection every 50 ms. After the 101st failure, about 5 s, the last
        // connection error is thrown.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    /** Opens the exchange screen from the drawer, as a user would. */
    private static ProductsProgressBinding openExchange() {
        // setup() takes the activity through create, start and resume before the drawer is used.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.exchangeFragment, 0);
        // Navigation completes on the main looper, so the fragment and its view exist only after
        // idling.
        waitFor(() -> exchangeFragment(activity) != null && exchangeFragment(activity).getView() != null);
        return DataBindingUtil.getBinding(exchangeFragment(activity).requireView());
    }

    private static Fragment exchangeFragment(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null while the nav host shows some other destination.
        return shown instanceof ExchangeFragment ? shown : null;
    }

    /** Volley and the view model's work end on the main looper: idle it until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds with a 25 ms sleep between them, about 10 s, before the assertion
        // error.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not reached");
    }
}
