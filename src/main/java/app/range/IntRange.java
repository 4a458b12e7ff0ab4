/*
 * A closed int range with step 1, where start greater than end means empty, as in EMPTY (1..0).
 * All empty ranges are equal to each other and hash to -1, whatever their bounds.
 */
package app.range;

public final class IntRange extends IntProgression {
    public static final Companion companion = new Companion();
    public static final IntRange EMPTY = new IntRange(1, 0);

    /** Первым параметром является начальное значение, вторым - конечное. */
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Example: 5..3 equals 1..0 because both are empty, while 1..3 equals only 1..3.
            if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
                return this.first == ((IntRange)other).first && this.last == ((IntRange)other).last;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Example: 2..4 hashes to 2*31+4 = 66.
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    /** Checks whether this range is empty */
    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Empty ranges still print their bounds, for example 1..0.
        return this.first + ".." + this.last;
    }

    public static final class Companion {}

}
