package app.databinding;

/** The string concatenation the generated bindings call: concat joins two texts. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
