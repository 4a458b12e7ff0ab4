/*
 * Sends every stored document to the exchange server as one request. It takes the current
 * documents with their bodies, writes them as JSON to To1C/To1C.json under the app's files
 * directory, zips that directory into To1C.zip and base64-encodes the zip. Documents are then
 * marked loaded and the request body is signed with an MD5 hash. A failure while writing or
 * zipping sets overallStatus and returns before any document is changed or sent. The finished
 * listener is registered on the queue before the request is added, and ExchangeSuspendLambda only
 * calls exchangeDocuments.
 */
package app.exchange

import android.util.Base64
import android.util.Log
import app.common.EquipmentExchangeErrorHandler
import app.network.ExchangeRequest
import app.network.VolleyQueue
import com.android.volley.DefaultRetryPolicy
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.zip.ZipOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject
import ru.quaralix.seonsoft.rkeym.RKeyMApplication
import ru.quaralix.seonsoft.rkeym.room.Document
import ru.quaralix.seonsoft.rkeym.room.DocumentWithBody

internal suspend fun FlowExchangeViewModel.exchangeDocuments() {
    val mapper = (app as RKeyMApplication).licenseDao.documentDao.getDocumentsWithBody()
    // first() takes only the current emission of the DAO's flow. Later changes are not picked up.
    val documents: List<DocumentWithBody> = mapper.first()
    val jsonDocuments = Json.encodeToJsonElement(ListSerializer(DocumentWithBody.serializer()), documents).toString()
    val mediaFilePathDev: String = (app as RKeyMApplication).filesDir.path
    val fullFilePathTo1C = "$mediaFilePathDev/To1C"
    val fileName = "To1C.json"
    try {
        val mediaStorageDir = File(fullFilePathTo1C)
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        val file = File("$fullFilePathTo1C/$fileName")
        // The stream below opens in append mode, so deleting the old file is what keeps earlier
        // content out.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val output = FileOutputStream(file, true)
        // The file holds the JSON array followed by one line separator.
        val buffer = jsonDocuments + System.getProperty("line.separator")
        output.write(buffer.toByteArray())
        output.close()
    } catch (e: FileNotFoundException) {
        Log.d("androidx.activity.i", e.message!!)
        // Nothing is sent, nor marked loaded, without the documents' file.
        overallStatus.value = "Ошибка обмена: ${e.message}"
        return
    } catch (e: IOException) {
        Log.d("androidx.activity.i", e.message!!)
        overallStatus.value = "Ошибка обмена: ${e.message}"
        return
    }
    // упаковка каталога To1C в To1C.zip
    val sourcePath = "$mediaFilePathDev/To1C"
    File(mediaFilePathDev).mkdirs()
    var zipStream: ZipOutputStream? = null
    try {
        // With a files path "…/files", this gives "…/files/To1C.zip". The zip sits outside To1C
        // and so is not packed into itself.
        val zipPath = (if (!mediaFilePathDev.endsWith("/")) "$mediaFilePathDev/" else mediaFilePathDev) + "To1C.zip"
        val zipFile = File(zipPath)
        if (!zipFile.exists()) {
            zipFile.createNewFile()
        }
        zipStream = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
        // FolderZipper keeps rootPath as its own state, so it is set on each run before addFolder.
        FolderZipper.rootPath = "$sourcePath/"
        FolderZipper.addFolder(zipStream, sourcePath)
    } catch (e: IOException) {
        Log.d("androidx.activity.i", e.message!!)
        overallStatus.value = "Ошибка обмена: ${e.message}"
        return
    } finally {
        try {
            zipStream?.close()
        } catch (e: IOException) {
            // A zip that could not be written whole is not sent.
            overallStatus.value = "Ошибка обмена: ${e.message}"
            return
        }
    }
    val path = "$mediaFilePathDev/To1C.zip"
    val file = File(path)
    // size holds the zip's bytes, read fully into memory.
    val size = file.readBytes()
    val base64 =
        Base64.encodeToString(size, Base64.NO_WRAP)
    for (doc in documents) {
        // Documents are marked 2 and stored before the request is sent, whatever the server
        // answers.
        doc.isLoaded = 2
        (app as RKeyMApplication).licenseDao.insert(Document(doc))
    }
    authKey = null
    val host: String? = getSharedPref().getString("server_url", null)
    val port = getSharedPref().getString("server_port", null)
    val login: String? = getSharedPref().getString("agent_name", null)
    val auth = JSONObject()
    auth.put("agent", login)
    // The hash is first an empty string, so the digest covers the body as it looks with "hash":"".
    auth.put("hash", "")
    val requestBody = JSONObject()
    requestBody.put("auth", auth)
    requestBody.put("to1C", base64)
    val key: String? = (app as RKeyMApplication).getHashKey()
    val digest = MessageDigest.getInstance("MD5")
    // The digest input is the body text with the key appended. The 16 digest bytes become 32 hex
    // characters.
    val hashBytes = digest.digest((requestBody.toString() + key).toByteArray())
    // Byte -1 formats as "ff" and byte 10 as "0a".
    var hash = hashBytes.joinToString("") { "%02x".format(it) }
    hash = Locale.getDefault().let { hash.uppercase(it) }
    // auth is the object already inside requestBody, so this put changes the body in place.
    auth.put("hash", hash)
    requestBody.put("auth", auth)
    // When the preference is unset, not-posted documents are deleted.
    if (getSharedPref().getBoolean("deleteNotPosted", true)) {
        (app as RKeyMApplication).licenseDao.documentDao.deleteNotPosted()
    }
    val url = "http://$host:$port/exchange"
    val respHandler = EquipmentExchangeResponseHandler(this, 0)
    val errHandler = EquipmentExchangeErrorHandler(this)
    val req = ExchangeRequest(url, requestBody, respHandler, errHandler)
    // Zero retries: the request is tried once.
    req.o = DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
    val queue = VolleyQueue.getInstance(app)
    val listener = finishedListener
    val requestQueue = queue.getRequestQueue()
    // слушатель завершения запросов регистрируется до отправки
    synchronized(requestQueue.listeners) {
        requestQueue.listeners.add(listener)
    }
    VolleyQueue.getInstance(app).add(req)
}

/** The exchange, as MainViewModel launches it when it is created. */
class ExchangeSuspendLambda(
    private val viewModel: FlowExchangeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the lambda only runs the exchange.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.exchangeDocuments()
}
