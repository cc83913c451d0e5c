/*
 * Sorts Map entries by String key in descending order: the second parameter's key is compared
 * first, so "b" precedes "a".
 */
package app.cards.pager;

import java.util.Comparator;

public final class DescendingMapKeyComparator3<T> implements Comparator<T> {
    @Override
    public final int compare(T entryB, T entryA) {
        String targetValue = (String) ((java.util.Map.Entry) entryA).getKey();
        String compareValue = (String) ((java.util.Map.Entry) entryB).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues(targetValue, compareValue);
    }
}
