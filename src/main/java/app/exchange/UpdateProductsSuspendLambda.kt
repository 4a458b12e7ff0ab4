package app.exchange

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import org.json.JSONArray
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.room.Good

/** Replaces the goods and their barcodes with the server's, counting them on the screen. */
internal fun FlowExchangeViewModel.updateProducts(jsonProducts: JSONArray) {
    try {
        val goodDao = (app as RKeyMApplication).payDao.goodDao
        goodDao.deleteAll()
        for (i in 0..jsonProducts.length()-1) {
            goodDao.insert(
                Json.decodeFromString(
                    Good.Companion.serializer(),
                    jsonProducts.getJSONObject(i).toString()
                )
            )
            currentProducts.value = currentProducts.value + 1
            overallStatus.value = "Обновлено(добавлено) товаров: ${i+1}"
        }
    } catch (e: Exception) {
        overallStatus.value = e.message
    }
}

/** updateProducts, as MainViewModel launches it with the products of the server's answer. */
class UpdateProductsSuspendLambda(
    private val viewModel: FlowExchangeViewModel,
    private val jsonProducts: JSONArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateProducts(jsonProducts)
}
