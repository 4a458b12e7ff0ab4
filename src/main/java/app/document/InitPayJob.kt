package app.document

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

// Keeps the amount still to be paid: document sum minus the entered payment.
suspend fun initPayJob(viewModel: DocumentViewModel) {
    try {
        // Sum 100 with payment "30" gives 70, and overpaying gives 0. An empty or non-numeric
        // payment leaves the whole sum; a decimal comma is read as a point.
        viewModel.documentFlow.combine(viewModel.payText) { doc, payTextValue ->
            val pay = payTextValue?.replace(',', '.')?.toFloatOrNull()
            if (pay == null) doc.sum
            else if (doc.sum!! > pay) doc.sum!! - pay
            else 0f
        }.flowOn(Dispatchers.IO).collect { viewModel.remainderState.value = it }
    } catch (e: Exception) {}
}
