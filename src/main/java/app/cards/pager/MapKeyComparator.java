/*
 * Orders Map entries by String key in ascending order, passing entryA's key first to
 * compareValues, so "a" precedes "b" and null keys come first.
 */
package app.cards.pager;

import java.util.Comparator;

public final class MapKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T entryA, T entryB) {
        java.util.Map.Entry entryA1 = (java.util.Map.Entry) entryA;
        String targetValue = (String) entryA1.getKey();
        java.util.Map.Entry entryB1 = (java.util.Map.Entry) entryB;
        return kotlin.comparisons.ComparisonsKt.compareValues(targetValue, (String) entryB1.getKey());
    }
}
