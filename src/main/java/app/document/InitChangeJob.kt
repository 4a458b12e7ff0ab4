package app.document

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

// Keeps the change due: entered payment minus document sum.
suspend fun initChangeJob(viewModel: DocumentViewModel) {
    try {
        // Sum 100 with payment "150" gives 50, and an empty, short or non-numeric payment gives 0.
        // A decimal comma is read as a point.
        viewModel.documentFlow.combine(viewModel.payText) { doc, payTextValue ->
            val pay = payTextValue?.replace(',', '.')?.toFloatOrNull()
            if (pay == null) 0f
            else if (pay > doc.sum!!) pay - doc.sum!!
            else 0f
        }.flowOn(Dispatchers.IO).collect { viewModel.changeState.value = it }
    } catch (e: Exception) {
    }
}
