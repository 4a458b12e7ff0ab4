package app.document

import android.widget.Toast
import app.printer.PrinterController
import com.android.volley.Response
import org.json.JSONObject
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody
import ru.quaralix.seonsoft.rkeym.ui.document.PayFragment

/**
 * Takes the printer's answer to a sale: on result 0 the document is saved as paid with the
 * printer's document number and the pay screen's listener goes back; otherwise the printer's
 * message is shown.
 */
class PrintSaleCallback(
    val fragment: PayFragment,
    val printer: PrinterController,
    val document: DocumentWithBody,
    val amount: Float,
    val application: RKeyMApplication
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        if (response.getInt("result") == 0) {
            document.fNum = response.getJSONObject("document").getInt("fd")
            fragment.viewModel.updateDocument(1)
            fragment.listener?.onPaymentDone()
        } else {
            Toast.makeText(application, response.optString("message"), Toast.LENGTH_LONG).show()
        }
    }
}
