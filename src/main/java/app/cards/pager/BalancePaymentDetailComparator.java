/*
 * Orders BalancePaymentDetailResponse items by their release string in descending order, because
 * compare passes the second item's value first to Kotlin's compareValues.
 */
package app.cards.pager;

import br.com.garlebex.roadcardapp.data.network.response.BalancePaymentDetailResponse;

import java.util.Comparator;

public final class BalancePaymentDetailComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T balanceDetail, T t) {
        String targetValue = ((BalancePaymentDetailResponse) t).getRelease();
        return kotlin.comparisons.ComparisonsKt.compareValues(targetValue, ((BalancePaymentDetailResponse) balanceDetail).getRelease());
    }
}
