package cashbox;

import com.android.volley.Response;

import org.json.JSONObject;

import app.exchange.ResponseHandler;
import app.printer.PrinterController;

/**
 * Takes the answer to /cashboxstatus.json: app.exchange.ResponseHandler, given the controller,
 * keeps its "status" as the controller's CashboxStatus or shows the printer's message.
 */
public final class CashboxStatusListener implements Response.Listener<JSONObject> {
    public final ResponseHandler handler;

    public CashboxStatusListener(PrinterController controller, int variant) {
        this.handler = new ResponseHandler(controller, variant);
    }

    @Override
    public final void onResponse(JSONObject response) {
        handler.onResponse(response);
    }
}
