package app.common

import android.widget.Toast
import app.exchange.FlowExchangeViewModel
import com.android.volley.Response
import com.android.volley.VolleyError

/** Tells the user, on the exchange screen and in a toast, why the exchange failed. */
class EquipmentExchangeErrorHandler(private val viewModel: FlowExchangeViewModel) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        val message = "Ошибка обмена: ${error.message}"
        viewModel.overallStatus.value = message
        Toast.makeText(viewModel.app, message, Toast.LENGTH_LONG).show()
    }
}
