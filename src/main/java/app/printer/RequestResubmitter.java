/*
 * Success listener that, on any response, adds the stored request to the shared Volley queue, so
 * one request is sent only after another succeeds; the response itself is ignored.
 */
package app.printer;

import com.android.volley.Response;

import network.JsonRequest;
import network.VolleyQueue;

public final class RequestResubmitter implements Response.Listener {
    public final PrinterController controller;
    public final JsonRequest request;

    @Override
    public final void onResponse(Object it) {
        VolleyQueue.Companion.getInstance(this.controller.app).add(request);
    }

    public RequestResubmitter(PrinterController controller, JsonRequest request) {
        this.controller = controller;
        this.request = request;
    }
}
