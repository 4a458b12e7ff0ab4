/*
 * Sends one POST whose body is a JSONObject's text and hands the answer's bytes, untouched, to the
 * listener. Volley calls getBody and getBodyContentType while sending, parseNetworkResponse on a
 * worker thread, and deliverResponse afterwards.
 */
package app.network

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONObject

/** Posts a JSON body to the office server; the answer is its raw bytes (a zip). */
class ExchangeRequest(
    url: String,
    private val body: JSONObject,
    private val listener: Response.Listener<in ByteArray>,
    errorListener: Response.ErrorListener
) : Request<ByteArray>(Method.POST, url, errorListener) {

    /** The retry policy. */
    var o: RetryPolicy
        get() = retryPolicy
        set(value) {
            // Reads and writes go straight to Volley's own retry policy, so o and retryPolicy
            // never differ.
            setRetryPolicy(value)
        }

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    /**
     * Encoded as UTF-8 to match the charset named in the content type.
     */
    override fun getBody(): ByteArray = body.toString().toByteArray(Charsets.UTF_8)

    /**
     * No parsing happens: the bytes pass on with the cache entry that Volley builds from the
     * response headers.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> =
        Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: ByteArray) {
        listener.onResponse(response)
    }
}
