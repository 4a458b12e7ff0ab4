/*
 * View model that holds exchange progress as state flows and applies downloaded exchange data once
 * the network queue reports event 5. The constructor creates every flow, loads the default shared
 * preferences and starts ExchangeSuspendLambda on the IO dispatcher. ResponseHandler fills config
 * by parsing From1C.json. On event 5, onRequestEvent detaches this listener, stores the
 * addGoodPermission flag, publishes the product and document counts and launches their update
 * coroutines. Each flow can be reached under more than one field name: an untyped MutableStateFlow
 * field and a typed alias.
 */
package app.exchange;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import flow.MutableStateValue;
import flow.SharedStateValue;

import app.network.VolleyQueue;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.RequestEventListeners;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MainViewModel extends androidx.lifecycle.AndroidViewModel implements RequestEventListeners.Listener {

    public SharedPreferences sharedPref;

    /**
     * Holds the parsed From1C.json that ResponseHandler sets after a successful unzip. It is null
     * until then, and while it is null, event 5 applies nothing.
     */
    public JSONObject config;

    public final MainViewModel self;

    public final MutableStateFlow counterState;

    /**
     * Same object as counterState; status, total and message likewise alias their ...State fields.
     */
    public final MutableStateFlow counter;

    public final MutableStateFlow productCountState;

    public final MutableStateFlow statusState;

    public final MutableStateFlow status;

    /**
     * totalState and total back currentDocuments, while the document total is kept in
     * documentCountState.
     */
    public final MutableStateFlow totalState;

    public final MutableStateFlow total;

    public final MutableStateFlow documentCountState;

    public final MutableStateFlow messageState;

    public final MutableStateFlow message;

    public final Application app;

    public String authKey;

    // The state above under the names ProductsProgressBinding and the exchange code
    // (FlowExchangeViewModel) read it by.
    public final SharedStateValue<Integer> totalProducts;

    public final MutableStateValue<Integer> currentProducts;

    public final MutableStateValue<String> overallStatus;

    public final SharedStateValue<Integer> totalDocuments;

    public final MutableStateValue<Integer> currentDocuments;

    public final MutableStateValue<String> overallMessage;

    public MainViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.self = this;
        Integer zero = 0;
        this.counterState = new SharedStateValue<>(zero);
        this.counter = this.counterState;
        this.productCountState = new SharedStateValue<>(zero);
        this.statusState = new SharedStateValue<>(null);
        this.status = this.statusState;
        this.totalState = new SharedStateValue<>(zero);
        this.total = this.totalState;
        this.documentCountState = new SharedStateValue<>(zero);
        this.messageState = new SharedStateValue<>(null);
        this.message = this.messageState;
        // These casts only retype the same six objects, so a write through one name is seen
        // through every other name for that object.
        this.totalProducts = (SharedStateValue<Integer>) this.productCountState;
        this.currentProducts = (SharedStateValue<Integer>) this.counterState;
        this.overallStatus = (SharedStateValue<String>) this.statusState;
        this.totalDocuments = (SharedStateValue<Integer>) this.documentCountState;
        this.currentDocuments = (SharedStateValue<Integer>) this.totalState;
        this.overallMessage = (SharedStateValue<String>) this.messageState;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(app)");
        this.sharedPref = preferences;
        // Runs on the IO dispatcher in viewModelScope, so the job is cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExchangeSuspendLambda(this, null));
    }

    /**
     * Throws UninitializedPropertyAccessException if sharedPref is null; the constructor sets it,
     * so this fails only if the public field is later cleared.
     */
    public final SharedPreferences getSharedPref() {
        SharedPreferences preferences = this.sharedPref;
        if (preferences != null) {
            return preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override
    public final void onRequestEvent(int event) {
        // Every event other than 5 returns with no effect. Any Throwable from the JSON reads is
        // rethrown unchecked by sneakyThrow.
        try {
            // On event 5 stop listening to the request queue and apply the received exchange data
            if (event == 5) {
                RequestEventListeners requestQueue = VolleyQueue.Companion.getInstance(app).getRequestQueue();
                // Locks the listeners list so that removal does not race with other code that
                // synchronizes on the same list.
                synchronized (requestQueue.listeners) {
                    requestQueue.listeners.remove(this);
                }
                if (this.config != null) {
                    // A missing or non-boolean addGoodPermission throws inside this try and is
                    // swallowed, which leaves the stored preference unchanged.
                    try {
                        SharedPreferences.Editor editor = getSharedPref().edit();
                        JSONObject data = this.config;
                        Intrinsics.checkNotNull(data);
                        editor.putBoolean("addGoodPermission", data.getBoolean("addGoodPermission"));
                        editor.apply();
                    } catch (Exception e) {
                    }

                    JSONObject data = this.config;
                    Intrinsics.checkNotNull(data);
                    // A missing products key throws here, so documents are not processed either;
                    // an empty array starts no job and leaves totalProducts as it was.
                    JSONArray items = data.getJSONArray("products");
                    if (items.length() > 0) {
                        // The count is published before the job starts. For example, 3 products
                        // and 0 documents set totalProducts to 3, start only the product job and
                        // leave totalDocuments unchanged.
                        this.productCountState.setValue(items.length());
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateProductsSuspendLambda(this, items, null));
                    }

                    data = this.config;
                    Intrinsics.checkNotNull(data);
                    items = data.getJSONArray("documents");
                    if (items.length() > 0) {
                        this.documentCountState.setValue(items.length());
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateDocsSuspendLambda(this, items, null));
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and callers let T infer as an unchecked type, so the
        // original Throwable is thrown unchanged. The RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }

}
