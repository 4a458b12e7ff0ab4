package callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.printer.ErrorToastListener;
import app.printer.PrinterController;

/** The error listener of a sale: shows the error as ErrorToastListener does. */
public final class ExecutorCallback implements Response.ErrorListener {
    public final ErrorToastListener toast;

    public ExecutorCallback(PrinterController controller, int variant) {
        this.toast = new ErrorToastListener(controller, variant);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        toast.onErrorResponse(error);
    }
}
