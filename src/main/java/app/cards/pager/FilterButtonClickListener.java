/*
 * Launches FinancialTransactionsFilterActivity from the fragment, passing its filterArgs, the
 * selected tab's value and selectedCard as extras.
 */
package app.cards.pager;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.financialTransactions.filter.FinancialTransactionsFilterActivity;

public final class FilterButtonClickListener implements View.OnClickListener {

    public final FinancialTransactionsFragment fragment;

    public FilterButtonClickListener(FinancialTransactionsFragment pFragment) {
        fragment = pFragment;
    }

    public final void onClick(View view) {
        FinancialTransactionsFragment homeFragment = fragment;

        Log.i("FinancialFragment", "initViews: filterActionBtn ");
        Intent intent = new Intent(homeFragment.getActivity(), FinancialTransactionsFilterActivity.class);
        intent.putExtra("filterArgs", homeFragment.filterArgs);
        intent.putExtra("selectedTabFinancial", homeFragment.selectedTab.getValue());
        intent.putExtra("selectedCardFinancial", homeFragment.selectedCard);
        // Started for a result with request code 8, so the filter screen's result returns to this
        // fragment's onActivityResult under that code.
        homeFragment.startActivityForResult(intent, 8);
    }
}
