package app.network;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * A Volley RequestQueue's request event listeners, kept here as the queue keeps its own list
 * private: each listener is told every event the queue sends (5 is RequestEvent.REQUEST_FINISHED).
 * A listener may remove itself while it is told; add and remove holding the list's lock.
 */
public class RequestEventListeners {

    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onRequestEvent(int event);
    }

    public RequestEventListeners(RequestQueue queue) {
        queue.addRequestEventListener((request, event) -> {
            List<Listener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners);
            }
            for (Listener listener : copy) {
                listener.onRequestEvent(event);
            }
        });
    }
}
