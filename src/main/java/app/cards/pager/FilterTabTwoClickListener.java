/*
 * Selects a filter tab by resetting pageCount to 0, clearing the fragment's current selection,
 * storing the given tab as selectedTab, then calling updateTabs and applyFilter with it.
 */
package app.cards.pager;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.FilterFinancialType;

public final class FilterTabTwoClickListener implements View.OnClickListener {

    public final FinancialTransactionsFragment fragment;
    public final FilterFinancialType tabOne;

    public FilterTabTwoClickListener(FinancialTransactionsFragment pFragment, FilterFinancialType pTab) {
        fragment = pFragment;
        tabOne = pTab;
    }

    @Override
    public final void onClick(View view) {
        FinancialTransactionsFragment homeFragment = fragment;
        FilterFinancialType tab = tabOne;

        homeFragment.pageCount = 0;
        homeFragment.clearSelection();
        // The tab is stored before updateTabs, and later scroll loads reuse it.
        homeFragment.selectedTab = tab;
        homeFragment.updateTabs();
        homeFragment.applyFilter(tab);
    }
}
