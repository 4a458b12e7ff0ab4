/*
 * Handles a failed Volley request by reloading the application's license and showing the error's
 * message in a long toast.
 */
package app.ui;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import ru.quaralix.seonsoft.rkeym.RKeyMApplication;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorCallback implements Response.ErrorListener {
    public final RKeyMApplication app;

    public ErrorCallback(RKeyMApplication app) {
        this.app = app;
    }


    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        RKeyMApplication application = this.app;
        RKeyMApplication.Companion companion = RKeyMApplication.Companion;
        Intrinsics.checkNotNullParameter(application, "this$0");
        // Runs on every error response, so repeated failures reload the license each time.
        application.loadLicense();
        Toast.makeText(application, volleyError.getMessage(), Toast.LENGTH_LONG).show();
    }
}
