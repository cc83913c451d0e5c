/*
 * Click handler that replaces the more-menu fragment's content with a NewsFragment from its
 * companion newInstance for TIPS with the flag true. NewsListener opens the same screen for NEWS.
 */
package app.more;

import android.view.View;

import app.news.ui.NewsFragment;

import br.com.garlebex.roadcardapp.data.model.NewsOrTips;

public final class TipsListener implements View.OnClickListener {
    public final MoreMenuFragment fragment;

    public TipsListener(MoreMenuFragment moreMenuFragment) {
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        moreMenuFragment.replaceFragment(NewsFragment.Companion.newInstance(NewsOrTips.TIPS, true));
    }
}
