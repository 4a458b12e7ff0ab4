/*
 * Stores one row of float coefficients keyed by variable id, with lookup, overwrite, accumulate,
 * removal, scaling and substitution. Entries live in slots of three parallel arrays; head starts
 * the chain, nextIndices links slots in ascending id order, and a slot marked -1 counts as free.
 * tail and full decide where the next entry goes: tail is the last slot handed out while filling,
 * and once full it may point at a freed slot. Every walk stops after size steps; adding an entry
 * raises the variable's p and calls a(cache), and unlinking one lowers p and calls b(cache) when
 * the caller's flag asks.
 */
package linear.solver;

import java.util.Arrays;

import linear.solver.c_2;
import linear.solver.d_2;
import linear.solver.i_2;

// Row coefficients kept as a linked list sorted by variable id, stored in parallel arrays.
public final class ArrayLinkedRow implements c_2.a_2 {
    public final c_2 cache;
    public int size = 0;
    /**
     * Mirrors the arrays' length and doubles on each growth.
     */
    public int capacity = 8;
    // Variable ids and linked list pointers.
    public int[] variableIds = new int[capacity];
    public int[] nextIndices = new int[capacity];

    public float[] values = new float[capacity];
    /**
     * Slot of the first entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * -1 before any insert; otherwise the highest slot handed out, or, while full, a slot to try
     * reusing.
     */
    public int tail = -1;
    /**
     * Set when size or tail reaches the array length; insertions then look for a freed slot before
     * growing.
     */
    public boolean full = false;
    /**
     * Its d array, cast to the variable type, maps stored ids back to variable objects for
     * toString, clear and d.
     */
    public final d_2 variablePool;

    public ArrayLinkedRow(c_2 cache, d_2 variablePool) {
        this.cache = cache;
        this.variablePool = variablePool;
    }

    @Override
    public final String toString() {
        // Builds " -> value : variable" for each entry in chain order; an empty row gives an empty
        // string.
        String s = "";
        int j = head;
        int count = 0;
        while (j != -1 && count < size) {
            s += " -> ";
            s += values[j] + " : ";
            s += ((i_2[]) variablePool.d)[variableIds[j]];
            j = nextIndices[j];
            count++;
        }
        return s;
    }

    @Override
    public final float a(int index) {
        // Position index counts along the chain, not by slot; an out-of-range position gives 0.
        int j = head;
        int count = 0;
        while (j != -1 && count < size) {
            if (count == index) {
                return values[j];
            }
            j = nextIndices[j];
            count++;
        }
        return 0;
    }

    @Override
    public final float b(c_2 info, boolean first) {
        // Reads and removes the coefficient of info.a here, then adds each entry of info.d scaled
        // by it. With 2 for info.a and info.d holding 3 and -1, this adds 6 and -2 to those
        // variables and returns 2. If info.a is absent, every product is 0 and i skips it.
        float value = e(info.a);
        c(info.a, first);
        c_2.a_2 row = info.d;
        int rowSize = row.k();
        for (int j = 0; j < rowSize; j++) {
            i_2 variable = row.d(j);
            i(variable, row.e(variable) * value, first);
        }
        return value;
    }

    @Override
    public final float c(i_2 variable, boolean removeFromDefinition) {
        if (head == -1) {
            return 0;
        }
        int index = head;
        // previous trails index by one node, so unlinking a later node patches its predecessor's
        // link.
        int previous = head;
        int count = 0;
        while (index != -1 && count < size) {
            if (variableIds[index] == variable.f) {
                if (index == head) {
                    head = nextIndices[index];
                } else {
                    nextIndices[previous] = nextIndices[index];
                }
                if (removeFromDefinition) {
                    variable.b(cache);
                }
                variable.p--;
                size--;
                // Marking the slot -1 lets the free-slot scans in f and i find it.
                variableIds[index] = -1;
                // While full, tail is pointed at the freed slot so the next insertion reuses it
                // instead of growing.
                if (full) {
                    tail = index;
                }
                // The value is still in the slot, so the removed coefficient is returned.
                return values[index];
            }
            previous = index;
            index = nextIndices[index];
            count++;
        }
        return 0;
    }

    @Override
    public final void clear() {
        int j = head;
        int count = 0;
        // Each variable is looked up through the pool and given b(cache); null entries are
        // skipped.
        while (j != -1 && count < size) {
            i_2 variable = ((i_2[]) variablePool.d)[variableIds[j]];
            if (variable != null) {
                variable.b(cache);
            }
            j = nextIndices[j];
            count++;
        }
        // The arrays are not wiped; with head and tail reset, the next insert starts again at slot
        // 0.
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final i_2 d(int index) {
        int j = head;
        int count = 0;
        while (j != -1 && count < size) {
            if (count == index) {
                return ((i_2[]) variablePool.d)[variableIds[j]];
            }
            j = nextIndices[j];
            count++;
        }
        return null;
    }

    @Override
    public final float e(i_2 variable) {
        int j = head;
        int count = 0;
        while (j != -1 && count < size) {
            if (variableIds[j] == variable.f) {
                return values[j];
            }
            j = nextIndices[j];
            count++;
        }
        return 0;
    }

    @Override
    public final void f(i_2 variable, float f) {
        // A zero coefficient means removal, with b(cache) called on the variable.
        if (f == 0) {
            c(variable, true);
            return;
        }
        if (head == -1) {
            // Empty row: the entry goes in slot 0 and tail moves from -1 to 0.
            head = 0;
            values[head] = f;
            variableIds[head] = variable.f;
            nextIndices[head] = -1;
            variable.p++;
            variable.a(cache);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int index = head;
        int previous = -1;
        int count = 0;
        while (index != -1 && count < size) {
            // Existing id: the value is overwritten in place, leaving p and cache untouched.
            if (variableIds[index] == variable.f) {
                values[index] = f;
                return;
            }
            // In the ascending chain, previous ends at the last node with a smaller id, so
            // inserting 7 into ids 2, 5, 9 links the new node after 5.
            if (variableIds[index] < variable.f) {
                previous = index;
            }
            index = nextIndices[index];
            count++;
        }
        // Slot choice: the slot after tail; while full, tail itself if freed, otherwise the array
        // length, which forces a scan for any -1 slot or growth.
        index = tail + 1;
        if (full) {
            if (variableIds[tail] != -1) {
                index = variableIds.length;
            } else {
                index = tail;
            }
        }
        if (index >= variableIds.length && size < variableIds.length) {
            for (int j = 0; j < variableIds.length; j++) {
                if (variableIds[j] == -1) {
                    index = j;
                    break;
                }
            }
        }
        // capacity here is the chosen slot index, not a size. With all 8 slots used, index is 8,
        // no free slot is found, the arrays grow to 16 and the entry lands in slot 8.
        int capacity = index;
        if (capacity >= variableIds.length) {
            capacity = variableIds.length;
            this.capacity *= 2;
            full = false;
            tail = capacity - 1;
            values = Arrays.copyOf(values, this.capacity);
            variableIds = Arrays.copyOf(variableIds, this.capacity);
            nextIndices = Arrays.copyOf(nextIndices, this.capacity);
        }
        variableIds[capacity] = variable.f;
        values[capacity] = f;
        if (previous != -1) {
            nextIndices[capacity] = nextIndices[previous];
            nextIndices[previous] = capacity;
        } else {
            // No smaller id exists, so the entry becomes the new head.
            nextIndices[capacity] = head;
            head = capacity;
        }
        variable.p++;
        variable.a(cache);
        size++;
        if (!full) {
            tail++;
        }
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final boolean g(i_2 variable) {
        int j = head;
        if (j == -1) {
            return false;
        }
        int i = 0;
        while (j != -1 && i < size) {
            if (variableIds[j] == variable.f) {
                return true;
            }
            j = nextIndices[j];
            i++;
        }
        return false;
    }

    @Override
    public final void h(float f) {
        int j = head;
        int count = 0;
        while (j != -1 && count < size) {
            // Divides every coefficient in place; ids and chain order are unchanged.
            values[j] /= f;
            j = nextIndices[j];
            count++;
        }
    }

    @Override
    public final void i(i_2 variable, float value, boolean removeMultiplyVariableIfResultingZero) {
        // Adds value to the variable's coefficient; a change within 0.001 of zero is ignored
        // entirely.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int index = -1;
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.f;
            nextIndices[head] = -1;
            variable.p++;
            variable.a(cache);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int i3 = head;
        int previous = -1;
        int count = 0;
        while (i3 != index && count < size) {
            if (variableIds[i3] == variable.f) {
                float f2 = values[i3] + value;
                // A sum within 0.001 of zero is snapped to 0 and the entry is unlinked, so 0.5
                // plus -0.4995 removes it; b(cache) is called only when
                // removeMultiplyVariableIfResultingZero is set.
                if (f2 > -0.001f && f2 < 0.001f) {
                    f2 = 0;
                }
                values[i3] = f2;
                if (f2 == 0) {
                    if (i3 == head) {
                        head = nextIndices[i3];
                    } else {
                        nextIndices[previous] = nextIndices[i3];
                    }
                    if (removeMultiplyVariableIfResultingZero) {
                        variable.b(cache);
                    }
                    if (full) {
                        tail = i3;
                    }
                    variable.p--;
                    size--;
                }
                return;
            }
            if (variableIds[i3] < variable.f) {
                previous = i3;
            }
            i3 = nextIndices[i3];
            count++;
        }
        // New variable: slot choice, growth and linking follow the same steps as in f.
        i3 = tail + 1;
        if (full) {
            if (variableIds[tail] != -1) {
                i3 = variableIds.length;
            } else {
                i3 = tail;
            }
        }
        if (i3 >= variableIds.length && size < variableIds.length) {
            for (int i5 = 0; i5 < variableIds.length; i5++) {
                if (variableIds[i5] == -1) {
                    i3 = i5;
                    break;
                }
            }
        }
        int capacity = i3;
        if (capacity >= variableIds.length) {
            capacity = variableIds.length;
            this.capacity *= 2;
            full = false;
            tail = capacity - 1;
            values = Arrays.copyOf(values, this.capacity);
            variableIds = Arrays.copyOf(variableIds, this.capacity);
            nextIndices = Arrays.copyOf(nextIndices, this.capacity);
        }
        variableIds[capacity] = variable.f;
        values[capacity] = value;
        if (previous != -1) {
            nextIndices[capacity] = nextIndices[previous];
            nextIndices[previous] = capacity;
        } else {
            nextIndices[capacity] = head;
            head = capacity;
        }
        variable.p++;
        variable.a(cache);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final void j() {
        int j = head;
        int count = 0;
        while (j != -1 && count < size) {
            // Negates every coefficient in place.
            values[j] *= -1;
            j = nextIndices[j];
            count++;
        }
    }

    @Override
    public final int k() {
        // Number of linked entries, which also bounds every walk.
        return size;
    }
}
