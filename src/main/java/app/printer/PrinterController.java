/*
 * Sends HTTP requests to a network cashbox printer through the shared Volley queue. Every entry
 * point starts from buildParams, which reads host, port and credentials from default preferences
 * and returns null unless the model preference selects that printer; then fetchCashboxStatus and
 * openCycle do nothing, while printSale answers its listener with a zero result. printSale trims
 * and filters the document's items, builds either a sale POST or a printnotprinted GET, and, when
 * the stored cashboxStatus shows a closed cycle, calls openCycle first and queues the sale only
 * from its success listener. Companion keeps one instance per process.
 */
package app.printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import android.view.ViewGroup;
import androidx.preference.PreferenceManager;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import callback.ExecutorCallback;

import cashbox.CashboxStatusListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Reflection;

import network.JsonRequest;
import network.VolleyQueue;

import org.json.JSONObject;

import ru.quaralix.seonsoft.rkeym.RKeyMApplication;
import ru.quaralix.seonsoft.rkeym.printer.json.CashboxStatus;
import ru.quaralix.seonsoft.rkeym.printer.json.Sale;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody;

import status.StatusErrorListener;

import kotlin.text.StringsKt;

public final class PrinterController {
    /**
     * Volatile, so a thread that skips the lock in Companion.getInstance still sees a fully built
     * controller.
     */
    public static volatile PrinterController instance;
    public static final Companion Companion = new Companion();
    /**
     * Last known status; when it is null, or its cycle is null or not closed, printSale queues the
     * sale without opening a cycle first.
     */
    public CashboxStatus cashboxStatus;
    public final RKeyMApplication app;
    // The application, as the cashbox status handler (app.exchange.ResponseHandler) reads it.
    public final Context context;
    /**
     * Read on every buildParams call, so changed settings apply to the next request.
     */
    public final SharedPreferences prefs;

    public PrinterController(final RKeyMApplication app) {
        this.app = app;
        this.context = app;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    public static PrinterController getInstance(final RKeyMApplication application) {
        return Companion.getInstance(application);
    }

    // MainActivity asks for the status under this name.
    public final void getCashboxStatus(final ViewGroup group) {
        this.fetchCashboxStatus(group);
    }

    public final void fetchCashboxStatus(final ViewGroup group) {
        final Bundle params = this.buildParams();
        if (params == null) {
            return;
        }
        String s = new StringBuilder().append("http://").append(params.getString("fr_url")).append(':').append(params.getString("fr_port")).append("/cashboxstatus.json").toString();
        CashboxStatusListener listener = new CashboxStatusListener(this, 1);
        StatusErrorListener errorListener = new StatusErrorListener(group, this);
        String obj = params.getString("credentials");
        // getClass() acts only as a null check: a missing credentials entry throws
        // NullPointerException before any request is built.
        obj.getClass();
        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET, s, null, listener, errorListener, obj);
        VolleyQueue.Companion.getInstance(this.app).add(jsonRequest);
    }

    public final void openCycle(final Response.Listener<JSONObject> listener) {
        final Bundle params = this.buildParams();
        if (params == null) {
            return;
        }
        String s = new StringBuilder().append("http://").append(params.getString("fr_url")).append(':').append(params.getString("fr_port")).append("/opencycle.json").toString();
        // On failure this shows a toast and never calls listener, so a sale waiting on openCycle
        // is then not sent.
        ErrorToastListener errorListener = new ErrorToastListener(this, 4);
        String obj = params.getString("credentials");
        obj.getClass();
        JsonRequest jsonRequest = new JsonRequest(Request.Method.GET, s, null, listener, errorListener, obj);
        VolleyQueue.Companion.getInstance(this.app).add(jsonRequest);
    }

    // Connection parameters, or null when the configured model is not the network printer.
    public final Bundle buildParams() {
        // The comparison is case-sensitive, so only the exact value mars_5k_f enables the printer;
        // the default emulator and any other model give null.
        if (StringsKt.equals(this.prefs.getString("model", "emulator"), "mars_5k_f", false)) {
            String string = this.prefs.getString("fr_url", "192.168.70.219");
            if (string != null) {
                String string2 = this.prefs.getString("fr_port", "8088");
                if (string2 != null) {
                    // Credentials are user and password joined by a colon; with both preferences
                    // unset this is 99:99.
                    StringBuilder append = new StringBuilder().append(this.prefs.getString("fr_user", "99")).append(':').append(this.prefs.getString("fr_passw", "99"));
                    return BundleKt.bundleOf(new Pair<>("fr_url", string), new Pair<>("fr_port", string2), new Pair<>("credentials", append.toString()));
                }
            }
            // Reached only if a stored URL or port value is null.
            return null;
        }
        return null;
    }

    public final void printSale(final DocumentWithBody document, final float amount, final boolean printNotPrinted, final Response.Listener<JSONObject> responseListener) {
        try {
            // method counts items kept so far; once it reaches 3 every later item hits continue,
            // because index is never stored back.
            int method = 0;
            if (this.app.mode <= 1) {
                // Only the first three items are kept in this mode.
                Iterable iterable = CollectionsKt.toList(document.items);
                document.items.clear();
                for (Object obj : iterable) {
                    int index = method + 1;
                    if (method == 3) {
                        continue;
                    }
                    document.items.add((DocumentBodyItem) obj);
                    method = index;
                }
            }
            // Filtering runs after truncation, so with quantities 1, 0, 2, 3 in mode 1 the first
            // three are kept and the 0 is then removed, leaving two items.
            Iterable iterable2 = document.items;
            final ArrayList destination = new ArrayList();
            for (Object element : iterable2) {
                if (((DocumentBodyItem) element).quant.floatValue() > 0.0F) {
                    destination.add(element);
                }
            }
            // document.items is replaced, so the caller's document carries the filtered list
            // afterwards.
            document.items = destination;
            final Bundle params = this.buildParams();
            if (params == null) {
                // Without printer parameters nothing is sent; the caller's success path still runs
                // with fd and result both 0.
                responseListener.onResponse(new JSONObject("\n            {\n                \"document\":{\n                    \"fd\": 0\n                            },\n                \"result\": 0\n            }"));
                return;
            }
            final Sale sale = new Sale(document, amount);
            boolean printed = true;
            JsonRequest jsonRequest;
            if (printNotPrinted) {
                final String url = new StringBuilder().append("http://").append(params.getString("fr_url")).append(':').append(params.getString("fr_port")).append("/printnotprinted.json").toString();
                // ResponseHandler variant 1 merges the serialized sale into the printer's reply
                // under document before calling responseListener.
                Response.Listener listener = new ResponseHandler(sale, responseListener, 1);
                final Response.ErrorListener errorListener = new ErrorToastListener(this, 5);
                final String creds = params.getString("credentials");
                creds.getClass();
                jsonRequest = new JsonRequest(Request.Method.GET, url, null, listener, errorListener, creds);
            } else {
                String url = new StringBuilder().append("http://").append(params.getString("fr_url")).append(':').append(params.getString("fr_port")).append("/sale.json").toString();
                Json json = Json.Default;
                // The sale is serialized with the kotlinx serializer for Sale and parsed back into
                // a JSONObject to serve as the POST body.
                String encoded = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.getOrCreateKotlinClass(Sale.class), Collections.emptyList(), false), sale);
                JSONObject saleJson = new JSONObject(encoded);
                final ExecutorCallback listener2 = new ExecutorCallback(this, 3);
                final String creds = params.getString("credentials");
                creds.getClass();
                jsonRequest = new JsonRequest(Request.Method.POST, url, saleJson, responseListener, listener2, creds);
            }
            // Zero initial timeout and zero retries, stored on the request before either send path
            // below.
            final DefaultRetryPolicy pause = new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonRequest.o = pause;
            // The cycle is opened first only when it is known to be closed.
            CashboxStatus cashboxStatus = this.cashboxStatus;
            CashboxStatus.Cycle cycle;
            // printed stays true only when cycleIsOpen is exactly 0.
            if (cashboxStatus == null || (cycle = cashboxStatus.cycle) == null || cycle.cycleIsOpen != 0) {
                printed = false;
            }
            if (printed) {
                final JsonRequest request = jsonRequest;
                // The prepared request is queued only from openCycle's success listener, so the
                // sale is sent after the cycle opening succeeds.
                this.openCycle(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        VolleyQueue.Companion.getInstance(PrinterController.this.app).add(request);
                    }
                });
                return;
            }
            VolleyQueue.Companion.getInstance(this.app).add(jsonRequest);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public final PrinterController getInstance(final RKeyMApplication application) {
            // Double-checked locking: the unlocked read is repeated under the lock so two threads
            // cannot both create a controller. The application argument is used only by the call
            // that creates the instance; later calls ignore it.
            PrinterController controller = PrinterController.instance;
            if (controller == null) {
                synchronized (this) {
                    controller = PrinterController.instance;
                    if (controller == null) {
                        controller = new PrinterController(application);
                        PrinterController.instance = controller;
                    }
                }
            }
            return controller;
        }
    }
}
