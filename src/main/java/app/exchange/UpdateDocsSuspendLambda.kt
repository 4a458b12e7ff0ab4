/*
 * Replaces every stored document with those decoded from a JSON array. Each element is decoded and
 * inserted in turn, raising progressState by one and updating messageState with the running count.
 * If any step throws, the loop stops and the exception's message is shown as a toast on the main
 * thread. In that case, documents deleted or inserted before the failure stay as they are.
 */
package app.exchange

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import org.json.JSONArray
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.room.Document

internal fun FlowExchangeViewModel.updateDocuments(jsonDocuments: JSONArray) {
    try {
        (app as RKeyMApplication).licenseDao.documentDao.deleteAll()
        // An empty array skips the loop and leaves only the deletion. With three documents,
        // progress rises by 3 and the message ends at 3.
        for (i in 0..jsonDocuments.length()-1) {
            (app as RKeyMApplication).licenseDao.insert(
                Json.decodeFromString(
                    Document.serializer(),
                    jsonDocuments.getJSONObject(i).toString()
                )
            )
            progressState.value = progressState.value + 1
            messageState.value = "Обновлено(добавлено) документов: ${i+1}"
        }
    } catch (e: Exception) {
        // This runs on a background thread: the toast is shown on the main one.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                app,
                e.message,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

/** updateDocuments, as MainViewModel launches it with the documents of the server's answer. */
class UpdateDocsSuspendLambda(
    private val viewModel: FlowExchangeViewModel,
    private val jsonDocuments: JSONArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the array captured at construction is passed through.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateDocuments(jsonDocuments)
}
