/*
 * Shows the tips list whenever the observed news list arrives non-null. A null list, such as the
 * one published after a failed load, leaves the previous list on screen.
 */
package app.dashboard.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.ui.NewsAdapter;
import br.com.garlebex.roadcardapp.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TipsObserver implements Observer {
    public final HomeFragment fragment;

    public TipsObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        List list = (List)obj;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (list != null) {
            ((RecyclerView)homeFragment.getView().findViewById(R.id.tipsRecyclerView)).setLayoutManager(new LinearLayoutManager(homeFragment.getActivity(), 1, false));
            FragmentActivity activity = homeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The new adapter is kept in the fragment's secondAction field, and the fragment
            // itself is passed as the adapter's third argument.
            homeFragment.secondAction = new NewsAdapter(activity, list, homeFragment);
            ((RecyclerView)homeFragment.getView().findViewById(R.id.tipsRecyclerView)).setAdapter(homeFragment.secondAction);
            ((RecyclerView)homeFragment.getView().findViewById(R.id.tipsRecyclerView)).setNestedScrollingEnabled(false);
        }
    }
}
