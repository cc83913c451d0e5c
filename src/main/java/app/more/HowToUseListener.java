/*
 * Click handler that replaces the more-menu fragment's content with a new HowToFragment, from
 * which either tutorial can be opened.
 */
package app.more;

import android.view.View;

public final class HowToUseListener implements View.OnClickListener {
    public final MoreMenuFragment fragment;

    public HowToUseListener(MoreMenuFragment moreMenuFragment) {
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        moreMenuFragment.replaceFragment(new HowToFragment());
    }
}
