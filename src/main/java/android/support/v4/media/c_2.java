package android.support.v4.media;

/** A StringBuilder started with the given text. */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
