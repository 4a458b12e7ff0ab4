package base;

import android.app.Application;

/**
 * The application base class that RKeyMApplication extends.
 */
public class BaseApplication extends Application {
}
