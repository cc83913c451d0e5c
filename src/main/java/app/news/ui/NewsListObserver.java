/*
 * Shows each non-null emitted news list in the fragment's RecyclerView and then queues
 * NewsListLayoutRunnable, which calls goBackToActivity.
 */
package app.news.ui;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;

import java.util.ArrayList;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NewsListObserver implements Observer {
	public final NewsFragment fragment;

	public NewsListObserver(NewsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Builds a fresh adapter and layout manager for every non-null list. A null emission (a failed
	 * load) leaves the current list on screen; loading is dismissed in both cases.
	 */
	@Override
	public final void onChanged(Object o) {
		NewsFragment fragment = this.fragment;
		ArrayList list = (ArrayList) o;
		NewsFragment.Companion companion = NewsFragment.Companion;
		if (list != null) {
			View view = fragment.getView();
			// recycler_news is looked up again from the fragment's current view on every emission.
			RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_news));
			FragmentActivity activity = fragment.getActivity();
			Intrinsics.checkNotNull(activity);
			// The fragment is passed as the NewsSelectionListener, so row clicks arrive back at
			// it.
			NewsAdapter adapter = new NewsAdapter(activity, list, fragment);
			androidx.lifecycle.Lifecycle lifecycle = fragment.getLifecycle();
			// Assigned before setAdapter, so rows bound in the first layout pass already register
			// their players with the fragment's lifecycle.
			adapter.lifecycle = lifecycle;
			recyclerView.setAdapter(adapter);
			Intrinsics.checkNotNull(fragment.getActivity());
			// Orientation 1 is vertical, and the list is not reversed.
			recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), 1, false));
			// The runnable goes onto the view's message queue, so it runs after the current
			// main-thread work, with adapter and layout manager already in place.
			recyclerView.post(new NewsListLayoutRunnable(fragment));
		} else {
			fragment.goBackToActivity();
		}
	}
}
