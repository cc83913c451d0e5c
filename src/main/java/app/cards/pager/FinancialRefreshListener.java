/*
 * Handles the swipe-to-refresh gesture, allowing a refresh only while the view model's
 * selectedFilter is empty and countLiveData is below 2. An allowed refresh bumps the counter and
 * calls the fragment's showRefresh; a refused one shows a Toast asking the user to wait. Every
 * path ends by stopping the SwipeRefreshLayout spinner.
 */
package app.cards.pager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.financialtransactions.viewmodel.DriverExtractViewModel;
import app.financialtransactions.viewmodel.ResetCounterLambda;
import app.text.StringUtilsKt;

import br.com.garlebex.roadcardapp.R;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

public final class FinancialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FinancialTransactionsFragment fragment;

    public FinancialRefreshListener(FinancialTransactionsFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        Context activity;
        String remainingTime;
        StringBuilder stringBuilder;
        FinancialTransactionsFragment homeFragment = fragment;
        Log.i("FinancialFragment", "initViews: dentro refreshFinancial ");
        DriverExtractViewModel viewModel = homeFragment.getViewModel();

        // Refresh only while selectedFilter is empty and the counter is below 2;
        // at the limit ResetCounterLambda is launched instead
        boolean triggerRefresh;
        if (viewModel.selectedFilter.length() > 0) {
            triggerRefresh = false;
        } else {
            Integer countValue = viewModel.countLiveData.getValue();
            // Starting from 0, the first two swipes raise the count to 1 and 2 and refresh; the
            // third sees 2 and is refused.
            if (countValue != null && countValue.intValue() >= 2) {
                f.a.a.b.G(ViewModelKt.getViewModelScope(viewModel), null, null, new ResetCounterLambda(viewModel, null), 3, null);
                triggerRefresh = false;
            } else {
                MutableLiveData<Integer> countLiveData = viewModel.countLiveData;
                Integer currentCount = countLiveData.getValue();
                // A null count is written back as null, so that path keeps refreshing without ever
                // reaching the limit.
                countLiveData.setValue(currentCount == null ? null : Integer.valueOf(currentCount.intValue() + 1));
                triggerRefresh = true;
            }
        }

        if (triggerRefresh) {
            Log.i("FinancialFragment", "showRefresh: entrei ");
            homeFragment.showRefresh();
        } else {
            // hasFilter is true exactly when selectedFilter is empty, which in this branch means
            // the counter limit caused the refusal.
            boolean hasFilter = homeFragment.getViewModel().selectedFilter.length() == 0;
            if (hasFilter) {
                // The wait is a literal 15, giving the Portuguese message "Excedeu limite de
                // consultas. Aguarde 15s".
                remainingTime = "15";
                activity = homeFragment.requireContext();
                stringBuilder = StringUtilsKt.builderWith("Excedeu limite de consultas. Aguarde ")
                        .append(remainingTime)
                        .append('s');
            } else {
                // With a filter set, the selectedFilter text itself goes where the seconds go, so
                // a value of "10" reads as 10s.
                remainingTime = homeFragment.getViewModel().selectedFilter;
                activity = homeFragment.requireContext();
                stringBuilder = StringUtilsKt.builderWith("Excedeu limite de consultas. Aguarde ")
                        .append(remainingTime)
                        .append('s');
            }
            Toast.makeText(activity, stringBuilder.toString(), Toast.LENGTH_SHORT).show();
        }

        // Reached on every path, so the spinner stops whether or not a refresh was started.
        View view = homeFragment.getView();
        View refreshFinancial = (View) (view == null ? null : view.findViewById(R.id.refreshFinancial));
        ((SwipeRefreshLayout) refreshFinancial).setRefreshing(false);
    }
}
