/*
 * Builds one Volley request queue per process on first use and gives every caller that same
 * instance. getInstance goes through Companion, which creates the queue under a lock at most once.
 * The queue caches responses on disk in a "volley" folder of the app's cache directory and sends
 * requests over HttpURLConnection. Requests handed to add or addToRequestQueue go straight to the
 * started queue.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The application's one Volley request queue.
 */
public final class VolleyQueue {
    public static final Companion Companion = new Companion();
    private static volatile VolleyQueue instance;

    private final RequestQueue requestQueue;

    private VolleyQueue(Context context) {
        // What Volley.newRequestQueue does, without naming the Apache HTTP client that Android
        // no longer has.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        // Only the application context is used, so the process-wide queue holds no reference to
        // the activity or fragment that asked first.
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // Starting the queue starts its dispatcher threads; without this call, added requests
        // would wait and never be sent.
        requestQueue.start();
    }

    public static VolleyQueue getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void add(Request<T> request) {
        requestQueue.add(request);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        add(request);
    }

    public static final class Companion {
        public VolleyQueue getInstance(Context context) {
            // Reading the volatile field outside the lock is the fast path. The second read inside
            // the lock stops two threads that both saw null from building two queues.
            VolleyQueue queue = instance;
            if (queue == null) {
                synchronized (this) {
                    queue = instance;
                    if (queue == null) {
                        queue = new VolleyQueue(context);
                        instance = queue;
                    }
                }
            }
            return queue;
        }
    }
}
