package runtime;

/**
 * Marks the constructor that stands for a call with default arguments (Room's Document); never
 * instantiated, callers pass null.
 */
public final class ResultsKt {
    private ResultsKt() {
    }
}
