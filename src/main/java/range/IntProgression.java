/*
 * Arithmetic progression of ints that starts at first and moves by a non-zero step, with last
 * moved onto the final value the steps actually reach; iteration is handed to
 * IntProgressionIterator.
 */
package range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public class IntProgression implements Iterable<Integer>, KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // MIN_VALUE is refused because its negation, used for descending steps below, overflows.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // Move the end back so it is reachable from the start in whole steps.
        if (step > 0) {
            if (start < endInclusive) {
                int endMod = endInclusive % step;
                // Java's % keeps the sign of the dividend, so negative remainders are shifted into
                // 0..step-1.
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int diff = (endMod - startMod) % step;
                // For start 0, end 10 and step 3: endMod 1, startMod 0, diff 1, so last becomes 9.
                // When start is not below the end, last is left as given.
                endInclusive -= diff < 0 ? diff + step : diff;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > endInclusive) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                if (startMod < 0) {
                    startMod += negatedStep;
                }
                int endMod = endInclusive % negatedStep;
                if (endMod < 0) {
                    endMod += negatedStep;
                }
                int diff = (startMod - endMod) % negatedStep;
                // Descending case, for start 10, end 1 and step -4: remainders 2 and 1, diff 1, so
                // last becomes 2, giving 10, 6, 2.
                endInclusive += diff < 0 ? diff + negatedStep : diff;
            }
        }
        this.last = endInclusive;
        this.step = step;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
