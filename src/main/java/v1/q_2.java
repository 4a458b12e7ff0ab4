package v1;

import com.android.volley.Response;

/** Volley's Response. */
public final class q_2 {
    private q_2() {
    }

    /** Response.Listener: a is onResponse. */
    public interface b_2 extends Response.Listener<Object> {
        void a(Object response);

        @Override
        default void onResponse(Object response) {
            a(response);
        }
    }
}
