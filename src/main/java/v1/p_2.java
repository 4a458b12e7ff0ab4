package v1;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * A Volley RequestQueue's request event listeners (the queue keeps its own list private): k holds
 * them, and each is told every event the queue sends (5 is RequestEvent.REQUEST_FINISHED). A
 * listener may remove itself while it is told.
 */
public class p_2 {

    public final List<a_2> k = new ArrayList<>();

    public interface a_2 {
        void b(int event);
    }

    public p_2(RequestQueue queue) {
        queue.addRequestEventListener((request, event) -> {
            List<a_2> listeners;
            synchronized (k) {
                listeners = new ArrayList<>(k);
            }
            for (a_2 listener : listeners) {
                listener.b(event);
            }
        });
    }
}
