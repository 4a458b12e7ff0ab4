package b1;

/** One step of a generated hashCode: adds the text's hash to the running result and multiplies. */
public final class p_2 {
    private p_2() {
    }

    public static int a(String text, int result, int multiplier) {
        return (result + text.hashCode()) * multiplier;
    }
}
