package linear.solver;

/** Joins two strings onto a builder and returns the text. */
public final class Strings {
    private Strings() {
    }

    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
