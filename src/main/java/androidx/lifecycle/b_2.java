package androidx.lifecycle;

import android.app.Application;

/** AndroidViewModel under its short name: a view model that holds the application. */
public class b_2 extends AndroidViewModel {
    public b_2(Application application) {
        super(application);
    }
}
