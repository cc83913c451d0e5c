/*
 * Click handler that swaps the more-menu fragment's content for a new AboutUsFragment through
 * replaceFragment, using the menu fragment it was built with.
 */
package app.more;

import android.view.View;

public final class AboutUsListener implements View.OnClickListener {
    public final MoreMenuFragment fragment;

    public AboutUsListener(MoreMenuFragment moreMenuFragment) {
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        moreMenuFragment.replaceFragment(new AboutUsFragment());
    }
}
