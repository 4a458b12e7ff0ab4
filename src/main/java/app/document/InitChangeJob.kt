package app.document

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

// Keeps the change due: entered payment minus document sum.
suspend fun initChangeJob(viewModel: DocumentViewModel) {
    try {
        // Sum 100 with payment "150" gives 50, and an empty or short payment gives 0. Non-numeric
        // text ends the updates.
        viewModel.documentFlow.combine(viewModel.payText) { doc, payTextValue ->
            if (payTextValue.isNullOrEmpty()) 0f
            else if (payTextValue.toFloat() > doc.sum!!) payTextValue.toFloat() - doc.sum!!
            else 0f
        }.flowOn(Dispatchers.IO).collect { viewModel.changeState.value = it }
    } catch (e: Exception) {
    }
}
