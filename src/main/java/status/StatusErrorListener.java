/*
 * Shows a Volley error as a snackbar in the given layout, with the error's message after a fixed
 * Russian prefix. When a JsonRequest is refused with a body, that message is the server's answer.
 */
package status;

import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import app.printer.HideOnClickListener;
import app.printer.PrinterController;

/** The error listener of /cashboxstatus.json: tells the user in the given layout, until dismissed. */
public final class StatusErrorListener implements Response.ErrorListener {
    public final ViewGroup group;
    public final PrinterController controller;

    public StatusErrorListener(ViewGroup group, PrinterController controller) {
        this.group = group;
        this.controller = controller;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // LENGTH_INDEFINITE keeps the bar up until its OK action dismisses it or another snackbar
        // replaces it. A null message is printed as "null".
        Snackbar.make(group, "Нет связи с ККТ: " + error.getMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction("OK", HideOnClickListener.INSTANCE)
                .show();
    }
}
