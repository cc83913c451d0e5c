/*
 * Orders Map entries by String key in descending order, because compareValues receives entryB's
 * key ahead of entryA's key.
 */
package app.cards.pager;

import java.util.Comparator;

public final class DescendingMapKeyComparator2<T> implements Comparator<T> {
    @Override
    public final int compare(T entryA, T entryB) {
        String targetValue = (String) ((java.util.Map.Entry) entryB).getKey();
        String compareValue = (String) ((java.util.Map.Entry) entryA).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues(targetValue, compareValue);
    }
}
