/*
 * Binds each non-null list of recent news into the fragment's RecyclerView. Each emission builds a
 * new vertical LinearLayoutManager and a new NewsAdapter, which is stored on the fragment as
 * firstAction, and turns nested scrolling off. Old managers and adapters are replaced rather than
 * updated, and a null list leaves the view untouched.
 */
package app.dashboard.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.ui.NewsAdapter;
import br.com.garlebex.roadcardapp.R;

import java.util.List;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class RecentNewsObserver implements Observer {
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        HomeFragment homeFragment = this.fragment;
        KProperty<Object>[] properties = HomeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        if (list != null) {
            // The fragment's view must exist when a list arrives, because each findViewById result
            // below is used without a null check.
            View view = homeFragment.getView();
            RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.recentNewsRecyclerView));
            homeFragment.getActivity();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the items are not
            // laid out in reverse.
            recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getActivity(), 1, false));
            FragmentActivity requireActivity = homeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The fragment itself is passed as the adapter's third argument, and the adapter is
            // kept in the fragment's firstAction field.
            homeFragment.firstAction = new NewsAdapter(requireActivity, list, homeFragment);
            View adapterView = homeFragment.getView();
            ((RecyclerView) (adapterView == null ? null : adapterView.findViewById(R.id.recentNewsRecyclerView))).setAdapter(homeFragment.firstAction);
            // With nested scrolling off, the RecyclerView does not take part in nested scrolling
            // with an enclosing scrolling parent.
            View scrollView = homeFragment.getView();
            ((RecyclerView) (scrollView != null ? scrollView.findViewById(R.id.recentNewsRecyclerView) : null)).setNestedScrollingEnabled(false);
        }
    }

    public RecentNewsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
