/*
 * Orders BalancePaymentListResponse items by travel, highest first: compare swaps its arguments
 * before compareValues, so a travel of 5 sorts before 3.
 */
package app.cards.pager;

import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentListResponse;

import java.util.Comparator;

public final class BalancePaymentListTravelComparator<T> implements Comparator<T> {
    public final int compare(T balanceList, T t2) {
        Integer targetValue = ((BalancePaymentListResponse) t2).getTravel();
        return kotlin.comparisons.ComparisonsKt.compareValues(targetValue, ((BalancePaymentListResponse) balanceList).getTravel());
    }
}
