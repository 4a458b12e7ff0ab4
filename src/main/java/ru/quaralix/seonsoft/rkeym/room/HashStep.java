package ru.quaralix.seonsoft.rkeym.room;

/** One step of a generated hashCode: adds the text's hash to the running result and multiplies. */
public final class HashStep {
    private HashStep() {
    }

    public static int add(String text, int result, int multiplier) {
        return (result + text.hashCode()) * multiplier;
    }
}
