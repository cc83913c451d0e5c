/*
 * On a click, forwards the News item captured at bind time to the adapter's selection listener; it
 * is installed on layoutEachNews in the video layout.
 */
package app.news.ui;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.News;

public final class NewsVideoClickListener implements View.OnClickListener {
	public final NewsAdapter adapter;
	public final News news;

	public NewsVideoClickListener(NewsAdapter adapter, News news) {
		this.adapter = adapter;
		this.news = news;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.listener.onNewsSelected(this.news);
	}
}
