/*
 * Sets the fragment's toolbar title from each NewsOrTips emission, picking a string resource by
 * the value's ordinal.
 */
package app.news.ui;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.NewsOrTips;

import androidx.lifecycle.Observer;

public final class TipsLabelObserver implements Observer {
	public final NewsFragment fragment;

	public TipsLabelObserver(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object o) {
		String title;
		NewsFragment fragment = this.fragment;
		NewsOrTips newsOrTips = (NewsOrTips) o;
		NewsFragment.Companion companion = NewsFragment.Companion;
		if (newsOrTips == null) {
			title = "";
		}
		else {
			// Adding 1 to the ordinal maps ordinal 0 to the news string and ordinal 1 to the tips
			// label; null or any other ordinal gives an empty title.
			switch (newsOrTips.ordinal() + 1) {
				case 1: {
					title = fragment.getString(R.string.news);
					break;
				}
				case 2: {
					title = fragment.getString(R.string.tips_label);
					break;
				}
				default: {
					title = "";
				}
			}
		}

		fragment.setToolbarTitle(title);
	}
}
