package app.document

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

// Keeps the amount still to be paid: document sum minus the entered payment.
suspend fun initPayJob(viewModel: DocumentViewModel) {
    try {
        // Sum 100 with payment "30" gives 70, and overpaying gives 0. Non-numeric text throws and
        // ends the updates.
        viewModel.documentFlow.combine(viewModel.payText) { doc, payTextValue ->
            if (payTextValue.isNullOrEmpty()) doc.sum
            else if (doc.sum!! > payTextValue.toFloat()) doc.sum!! - payTextValue.toFloat()
            else 0f
        }.flowOn(Dispatchers.IO).collect { viewModel.remainderState.value = it }
    } catch (e: Exception) {}
}
