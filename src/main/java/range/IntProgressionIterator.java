/*
 * Walks a progression from first by step, yielding last exactly once and then reporting no more
 * values.
 */
package range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean notEmpty = false;
        // Empty when a positive step has first above last, or a negative step has first below it.
        if (step > 0 ? first <= last : first >= last) {
            notEmpty = true;
        }
        this.hasMore = notEmpty;
        this.nextValue = !notEmpty ? last : first;
    }

    @Override // kotlin.collections.IntIterator
    public final int nextInt() {
        int value = this.nextValue;
        // Needs last to lie on the progression, as IntProgression ensures; for an empty one
        // nextValue is last and hasMore is false, so the first call throws.
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }
}
