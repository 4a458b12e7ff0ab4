package j;

/** The string concatenation the generated bindings call: a joins two texts. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
