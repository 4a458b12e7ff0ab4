package network;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request that sends its credentials ("user:password") as basic authorization; a refusal
 * comes back with the server's answer as its message.
 */
public class JsonRequest extends JsonObjectRequest {
    private final String credentials;
    /** Retry policy set by the caller before the request is queued; null keeps Volley's default. */
    public RetryPolicy o;

    public JsonRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener, String credentials) {
        super(method, url, body, listener, errorListener);
        this.credentials = credentials;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        byte[] bytes = credentials.getBytes(StandardCharsets.UTF_8);
        headers.put("Authorization", "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP));
        return headers;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        // A server that refuses answers why; that answer is the message the error listeners show.
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null && response.data.length > 0) {
            return new VolleyError(new String(response.data, StandardCharsets.UTF_8));
        }
        return error;
    }

    @Override
    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        // The queue takes the request here, before it is sent.
        if (o != null) {
            setRetryPolicy(o);
        }
        return super.setRequestQueue(requestQueue);
    }
}
