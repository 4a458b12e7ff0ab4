/*
 * Turns the typed amount into a cash-box request to the printer's HTTP server. It reads the
 * printer settings from PrinterController.buildParams, posts the amount as JSON with the stored
 * credentials through the shared Volley queue, and reports failures through an ErrorToastListener.
 */
package app.printer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import app.common.AmountDialogBinding;
import network.JsonRequest;
import network.VolleyQueue;
import ru.quaralix.seonsoft.rkeym.RKeyMApplication;
import ru.quaralix.seonsoft.rkeym.printer.FRFragment;

/**
 * The button of the amount dialog: variant 0 withdraws the typed amount from the cash box
 * (/withdrawal.json), variant 1 deposits it (/deposit.json).
 */
public class AmountDialogListener implements DialogInterface.OnClickListener {
    public final AmountDialogBinding binding;
    public final FRFragment fragment;
    public final int variant;

    public AmountDialogListener(AmountDialogBinding binding, FRFragment fragment, int variant) {
        this.binding = binding;
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrinterController controller = PrinterController.getInstance((RKeyMApplication) fragment.requireActivity().getApplication());
        // A comma is taken as a decimal point, so "12,5" becomes "12.5" and parses as 12.5.
        String text = binding.amountInput.getText().toString().replace(',', '.');
        // An empty field, or one holding only a comma or a point, shows a toast and sends nothing.
        if (text.isEmpty() || text.equals(".")) {
            Toast.makeText(controller.app, "Введите сумму", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle params = controller.buildParams();
        // Without printer settings, nothing is sent.
        if (params == null) {
            return;
        }
        try {
            JSONObject body = new JSONObject().put("amount", app.ui.FormatUtils.formatDecimal(Float.parseFloat(text)));
            // Host and port come from the stored fr_url and fr_port. Any variant other than 1
            // takes the withdrawal path.
            String url = "http://" + params.getString("fr_url") + ':' + params.getString("fr_port")
                    + (variant == 1 ? "/deposit.json" : "/withdrawal.json");
            Response.Listener listener = variant == 1 ? NoopResponseListener.SECOND : NoopResponseListener.THIRD;
            // The error listener gets 2 + variant, so a withdrawal passes 2 and a deposit passes
            // 3.
            JsonRequest request = new JsonRequest(Request.Method.POST, url, body, listener, new ErrorToastListener(controller, 2 + variant), params.getString("credentials"));
            VolleyQueue.Companion.getInstance(controller.app).add(request);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
