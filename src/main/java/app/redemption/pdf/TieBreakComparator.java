package app.redemption.pdf;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import r.f_2;

/** Uses the wrapped comparator, falling back to descending order of the first component on ties. */
public final class TieBreakComparator<T> implements Comparator {
    public final Comparator comparator;

    public TieBreakComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = comparator.compare(a, b);
        // The fallback reads the same g field as NaturalOrderComparator, with the arguments
        // swapped, when that comparator is the one wrapped.
        return result == 0 ? ComparisonsKt.compareValues((Comparable) ((f_2) b).g, (Comparable) ((f_2) a).g) : result;
    }
}
