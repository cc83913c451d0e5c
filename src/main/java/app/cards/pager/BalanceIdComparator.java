/*
 * Orders payment balances by their id using Kotlin's compareValues, which ranks a null id before
 * any non-null id.
 */
package app.cards.pager;

import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;

import java.util.Comparator;

public final class BalanceIdComparator<T> implements Comparator {
    @Override
    final public int compare(Object first, Object second) {
        // The raw Object arguments are cast, so anything other than a PaymentBalanceResponse
        // throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((PaymentBalanceResponse)first).getId(), ((PaymentBalanceResponse)second).getId());
    }
}
