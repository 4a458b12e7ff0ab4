/*
 * Wraps network.VolleyQueue in one lazily made instance, so every caller shares the queue and the
 * single RequestEventListeners registered on its RequestQueue.
 */
package app.network;

import android.content.Context;

import com.android.volley.Request;

/**
 * The app's one request queue, network.VolleyQueue, with its request event listeners at hand.
 */
public final class VolleyQueue {
    public static final Companion Companion = new Companion();
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile VolleyQueue instance;

    private final network.VolleyQueue queue;
    private final RequestEventListeners requestQueue;

    private VolleyQueue(network.VolleyQueue queue) {
        this.queue = queue;
        // Made once per instance, so the queue's listener hook is added only once.
        this.requestQueue = new RequestEventListeners(queue.getRequestQueue());
    }

    public static VolleyQueue getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public RequestEventListeners getRequestQueue() {
        return requestQueue;
    }

    public <T> void add(Request<T> request) {
        queue.add(request);
    }

    public static final class Companion {
        public VolleyQueue getInstance(Context context) {
            // Double-checked: the lock is taken only while no instance exists, and the second read
            // stops two threads from both building one. The context matters only on the first
            // call.
            VolleyQueue queue = instance;
            if (queue == null) {
                synchronized (this) {
                    queue = instance;
                    if (queue == null) {
                        queue = new VolleyQueue(network.VolleyQueue.getInstance(context));
                        instance = queue;
                    }
                }
            }
            return queue;
        }
    }
}
