/*
 * Queued on the news RecyclerView once its adapter and layout manager are attached; when it runs,
 * it calls goBackToActivity on the fragment it holds.
 */
package app.news.ui;

import app.ui.base.BaseFragment;

public final class NewsListLayoutRunnable implements Runnable {
	public final NewsFragment fragment;

	public NewsListLayoutRunnable(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		BaseFragment fragment = this.fragment;
		NewsFragment.Companion companion = NewsFragment.Companion;
		fragment.goBackToActivity();
	}
}
