package t;

/** MotionLayout under its short name; only its listener interface is named. */
public final class d_2 {
    private d_2() {
    }

    /** The listener a motion helper is: a and b are the two callbacks it answers. */
    public interface c_2 {
        void a();

        void b();
    }
}
