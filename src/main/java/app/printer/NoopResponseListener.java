/*
 * Success listener that ignores every JSON response: each variant returns at once without reading
 * it. The three shared instances let callers give Volley a success listener when only the
 * request's side effect matters.
 */
package app.printer;

import com.android.volley.Response;

import org.json.JSONObject;

public final class NoopResponseListener implements Response.Listener<JSONObject> {
    public static final NoopResponseListener FIRST;
    public static final NoopResponseListener SECOND;
    public static final NoopResponseListener THIRD;
    public final int variant;

    static {
        NoopResponseListener object0 = new NoopResponseListener(0);
        FIRST = object0;
        NoopResponseListener object1 = new NoopResponseListener(1);
        SECOND = object1;
        NoopResponseListener object2 = new NoopResponseListener(2);
        THIRD = object2;
    }

    public NoopResponseListener(int state) {
        this.variant = state;
    }

    @Override
    public final void onResponse(JSONObject object) {
        // THIRD, with variant 2, falls to the default branch; all branches behave alike.
        switch (variant) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
