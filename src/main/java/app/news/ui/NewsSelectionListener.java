/*
 * Callback the row click listeners invoke with the News item of the tapped row.
 */
package app.news.ui;

import br.com.garlebex.roadcardapp.data.model.News;

public interface NewsSelectionListener {
	void onNewsSelected(News news);
}
