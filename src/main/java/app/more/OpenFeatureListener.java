/*
 * Click handler that replaces the more-menu fragment's content with a new UsefulLinksFragment
 * through replaceFragment, using the menu fragment it was built with.
 */
package app.more;

import android.view.View;

import app.ui.usefullinks.UsefulLinksFragment;

public final class OpenFeatureListener implements View.OnClickListener {
    public final MoreMenuFragment fragment;

    public OpenFeatureListener(MoreMenuFragment moreMenuFragment) {
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        moreMenuFragment.replaceFragment(new UsefulLinksFragment());
    }
}
