/*
 * Compares keys by their g fields through compareValues, which puts null first and otherwise uses
 * compareTo.
 */
package app.redemption.pdf;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import r.f_2;

/** Orders pairs by their first component. */
public final class NaturalOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) ((f_2) a).g, (Comparable) ((f_2) b).g);
    }
}
