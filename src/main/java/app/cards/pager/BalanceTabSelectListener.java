/*
 * Reacts to a balance tab being selected. It clears the fragment's rendered balance views, records
 * the chosen balance, resets the shared filter dates and then picks filter types by the balance
 * id. It writes straight into the fragment's infoPending, selectedBalance and filterArgs fields,
 * so the list it holds has to index the same balances as the pager's pages.
 */
package app.cards.pager;

import android.view.ViewGroup;

import app.ui.pageindicator.PageSelectedListener;

import br.com.garlebex.roadcardapp.data.model.FilterFinancialType;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;

import java.util.List;

public final class BalanceTabSelectListener implements PageSelectedListener {

    public final FinancialTransactionsFragment fragment;
    /**
     * Indexed by page position; a position outside the list throws IndexOutOfBoundsException.
     */
    public final List<PaymentBalanceResponse> balances;

    public BalanceTabSelectListener(FinancialTransactionsFragment fragment, List<PaymentBalanceResponse> list) {
        this.fragment = fragment;
        balances = list;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.infoPending = false;
        FinancialViewBinder binder = fragment.getBinder();
        binder.groupLayout.removeAllViews();
        ViewGroup balanceItemsLayout = binder.balanceItemsLayout;
        // groupLayout is cleared unconditionally, but balanceItemsLayout may be absent from the
        // binder, hence the null check.
        if(balanceItemsLayout != null)
            balanceItemsLayout.removeAllViews();
        fragment.selectedBalance = balances.get(position);
        // Dates are reset before the filter opens, so the new balance starts from the default
        // seven-day range rather than the dates left by the previous tab.
        fragment.filterArgs.resetDates();
        // Ids 1 and 3 open the filter with BALANCE and EXTRACT, and id 2 with EXTRACT alone. Every
        // other id selects receipts, scheduled and contracts through selectFilterTypes without
        // calling openFilter.
        switch(balances.get(position).getId()) {
            case 1:
                FinancialTransactionsFragment.openFilter(fragment, FilterFinancialType.BALANCE, FilterFinancialType.EXTRACT, null, 4);
                break;
            case 2:
                FinancialTransactionsFragment.openFilter(fragment, FilterFinancialType.EXTRACT, null, null, 4);
                break;
            case 3:
                FinancialTransactionsFragment.openFilter(fragment, FilterFinancialType.BALANCE, FilterFinancialType.EXTRACT, null, 4);
                break;
            default:
                fragment.selectFilterTypes(FilterFinancialType.RECEIPTS, FilterFinancialType.SCHEDULED, FilterFinancialType.CONTRACTS);
        }
    }
}
