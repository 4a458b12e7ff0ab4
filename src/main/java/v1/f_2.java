package v1;

import com.android.volley.DefaultRetryPolicy;

/** DefaultRetryPolicy with the given timeout and retry count and the default backoff. */
public class f_2 extends DefaultRetryPolicy {
    public f_2(int initialTimeoutMs, int maxNumRetries) {
        super(initialTimeoutMs, maxNumRetries, DEFAULT_BACKOFF_MULT);
    }
}
