/*
 * Handles a tab click by resetting paging, restyling the tab headers so the second tab's text and
 * separator look selected, then storing the given filter type as the selected tab and applying it.
 */
package app.cards.pager;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.FilterFinancialType;

public final class FilterTabOneClickListener implements View.OnClickListener {
    
    public final FinancialTransactionsFragment fragment;
    public final FilterFinancialType filter;

    public FilterTabOneClickListener(FinancialTransactionsFragment pFragment, FilterFinancialType pTab) {
        fragment = pFragment;
        filter = pTab;
    }
    
    public final void onClick(View view) {
        FinancialTransactionsFragment homeFragment = fragment;
        FilterFinancialType filterValue = filter;

        // pageCount goes back to 0 before applyFilter runs, so the count does not carry over from
        // the previous selection.
        homeFragment.pageCount = 0;
        View fragmentView = homeFragment.getView();
        TextView tabOne = (TextView) (fragmentView == null ? null : fragmentView.findViewById(R.id.tabTextOne));
        Context context = homeFragment.getContext();
        // Tab one gets the gray text color and tab two the primary color.
        tabOne.setTextColor(ContextCompat.getColor(context, R.color.textGrayColor));
        fragmentView = homeFragment.getView();
        TextView tabTwo = (TextView) (fragmentView == null ? null : fragmentView.findViewById(R.id.tabTextTwo));
        context = homeFragment.getContext();
        tabTwo.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        fragmentView = homeFragment.getView();
        (fragmentView == null ? null : fragmentView.findViewById(R.id.separatorTabOne)).setVisibility(View.GONE);
        fragmentView = homeFragment.getView();
        (fragmentView == null ? null : fragmentView.findViewById(R.id.separatorTabTwo)).setVisibility(View.VISIBLE);
        fragmentView = homeFragment.getView();
        (fragmentView == null ? null : fragmentView.findViewById(R.id.separatorTabThree)).setVisibility(View.GONE);

        // selectedTab is stored before updateTabs and applyFilter, and ScrollChangedListener later
        // passes this same field to applyFilter when it loads more, so further pages use this
        // filter.
        homeFragment.selectedTab = filterValue;
        homeFragment.updateTabs();
        homeFragment.applyFilter(filterValue);
    }
}
