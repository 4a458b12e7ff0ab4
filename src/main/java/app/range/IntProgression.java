package app.range;

import kotlin.internal.ProgressionUtilKt;

/**
 * The ints from first to last by step (as Kotlin's IntProgression); last is the last value that
 * start reaches by whole steps without passing endInclusive.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
