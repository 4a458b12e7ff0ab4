/*
 * Iterates from start to endInclusive by step, giving each value once, and decides at construction
 * whether there is any value at all. nextInt stops only by hitting last exactly, so last must be
 * reachable from start in whole steps.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int last;
    public final int step;
    public boolean hasNextElement;
    public int nextValue;

    public IntProgressionIterator(int start, int endInclusive, int stepValue) {
        this.last = endInclusive;
        boolean first = true;

        if (stepValue > 0) {
            if (start > endInclusive) {
                first = false;
            }
        } else if (start < endInclusive) {
            first = false;
        }

        this.step = stepValue;
        this.hasNextElement = first;
        // An empty progression parks nextValue at last with the flag false, so the first nextInt
        // throws.
        this.nextValue = this.hasNextElement ? start : this.last;
    }

    @Override
    public final int nextInt() {
        int value = this.nextValue;
        // Example: 1 to 5 by 2 yields 1 and 3; reaching 5 clears the flag, so the next call
        // throws.
        if (value == this.last) {
            if (this.hasNextElement) {
                this.hasNextElement = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = this.step + value;
        }

        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextElement;
    }
}
