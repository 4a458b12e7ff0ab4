/*
 * Volley error listener that shows the request's error message, after a fixed prefix, as a short
 * toast, using the controller's application as the toast context. Every branch of the switch,
 * including the default, runs the same code, so the variant number only tells call sites apart and
 * never changes what the user sees.
 */
package app.printer;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorToastListener implements Response.ErrorListener {
    public final int variant;
    public final PrinterController controller;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (variant) {
            case 0: {
                final PrinterController controller = this.controller;
                // If getMessage() returns null, StringBuilder appends the text null, so the toast
                // still appears with that word after the prefix.
                Toast.makeText(controller.app, new StringBuilder().append("Ошибка: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                final PrinterController controller = this.controller;
                Toast.makeText(controller.app, new StringBuilder().append("Ошибка: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                final PrinterController controller = this.controller;
                Toast.makeText(controller.app, new StringBuilder().append("Ошибка: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                final PrinterController controller = this.controller;
                Toast.makeText(controller.app, new StringBuilder().append("Ошибка: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                final PrinterController controller = this.controller;
                Toast.makeText(controller.app, new StringBuilder().append("Ошибка: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                final PrinterController controller = this.controller;
                Toast.makeText(controller.app, new StringBuilder().append("Ошибка: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * PrinterController passes 4 from openCycle, which reaches case 4, and 5 from the
     * printnotprinted request in printSale, which reaches the default branch.
     */
    public ErrorToastListener(PrinterController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }
}
