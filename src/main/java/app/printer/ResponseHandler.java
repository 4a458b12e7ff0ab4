/*
 * Volley success listener with two behaviours chosen by variant, holding two untyped references
 * whose types depend on it. Variant 0 ignores the response and has the controller fetch cashbox
 * status again; any other variant adds the serialized sale to the reply and forwards it.
 */
package app.printer;

import android.view.ViewGroup;

import java.util.Collections;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import com.android.volley.Response;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

import ru.quaralix.seonsoft.rkeym.printer.json.Sale;

public final class ResponseHandler implements Response.Listener<JSONObject> {
    public final int variant;
    /**
     * first and second are cast per variant, to controller and view group for 0 and to Sale and
     * listener otherwise; a mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onResponse(JSONObject object) {
        try {
            switch (variant) {
                case 0: {
                    final PrinterController controller = (PrinterController) this.first;
                    final ViewGroup group = (ViewGroup) this.second;
                    controller.fetchCashboxStatus(group);
                    return;
                }
                default: {
                    final Sale sale = (Sale) this.first;
                    final Response.Listener responseListener = (Response.Listener) this.second;
                    JSONObject it = (JSONObject) object;
                    Json json = Json.Default;
                    String encoded = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.getOrCreateKotlinClass(Sale.class), Collections.emptyList(), false), sale);
                    // put replaces any document key the printer already sent, and the same reply
                    // object is then passed on.
                    it.put("document", new JSONObject(encoded));
                    responseListener.onResponse(it);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ResponseHandler(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
