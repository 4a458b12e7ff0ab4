package e1;

/** The splash screen (androidx.core.splashscreen.SplashScreen) under its short name. */
public final class b_2 {
    private b_2() {
    }

    /** KeepOnScreenCondition: a() tells whether the splash screen stays on screen. */
    public interface a_2 {
        boolean a();
    }
}
