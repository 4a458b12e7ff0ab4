/*
 * Runs stubs/printer/server.py as a child process on a free loopback port and points the app's
 * printer preferences at it. The usual order is: constructor, start, useFrom, then await or
 * awaitLog while the test drives the app, and finally close to stop the process. Calling useFrom
 * without start gives settings for a port where nothing listens. Server output goes to a temporary
 * log file that log() reads back.
 */
package app.printer;

import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The printer stand-in (stubs/printer/server.py) on a free loopback port, for the tests. */
public final class PrinterStandIn implements AutoCloseable {
    public final int port;
    private final File log;
    private Process process;

    public PrinterStandIn() throws IOException {
        // Port 0 lets the system choose a free port. The socket is closed straight away so the
        // script can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        log = File.createTempFile("printer", ".log");
        log.deleteOnExit();
    }

    public PrinterStandIn start() throws Exception {
        process = new ProcessBuilder("python3", "stubs/printer/server.py", "--port", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(log).start();
        // Tries to connect every 50 ms for up to 10 s. On timeout, fail() puts the server's log in
        // the message.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return this;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) fail("the printer stand-in did not start: " + log());
                Thread.sleep(50);
            }
        }
    }

    /** Points the app's printer settings at this stand-in (started or not). */
    public PrinterStandIn useFrom(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("model", "mars_5k_f")
                .putString("fr_url", "127.0.0.1")
                .putString("fr_port", String.valueOf(port))
                .commit();
        return this;
    }

    public String log() throws IOException {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the main looper (where Volley delivers) until the condition holds, for at most 15 s. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        // The condition is checked before each idle, so one already true returns without running
        // the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public void awaitLog(String text) throws InterruptedException {
        // Each poll rereads the whole log. The IOException is wrapped because a BooleanSupplier
        // cannot throw checked exceptions.
        await(text, () -> {
            try {
                return log().contains(text);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public void close() throws InterruptedException {
        if (process != null) {
            process.destroy();
            // Waiting for exit ensures the process has stopped before the next test starts its
            // own.
            process.waitFor();
        }
    }
}
