/*
 * Progression treated as an inclusive range that is empty when first exceeds last.
 */
package range;

public final class IntRange extends IntProgression {

    /**
     * 1..0 is empty, so it equals every other empty range.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean isEmpty;
        if (!(obj instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            isEmpty = true;
        } else {
            IntRange intRange = (IntRange) obj;
            // The step is not compared, so ranges with the same ends but different steps are
            // equal.
            isEmpty = this.first == intRange.first ? this.last == intRange.last : false;
        }
        return isEmpty;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Empty ranges share -1; otherwise 2..5, for example, gives 2*31+5 = 67.
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
