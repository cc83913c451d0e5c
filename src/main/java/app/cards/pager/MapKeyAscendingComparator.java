/*
 * Sorts Map entries by String key in ascending order, because the first parameter's key goes first
 * to compareValues, which puts null keys first.
 */
package app.cards.pager;

import java.util.Comparator;

public final class MapKeyAscendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T entryB, T entryA) {
        String targetValue = (String) ((java.util.Map.Entry) entryB).getKey();
        String compareValue = (String) ((java.util.Map.Entry) entryA).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues(targetValue, compareValue);
    }
}
