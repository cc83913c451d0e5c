/*
 * Click handler that opens the profile screen. It creates a MyProfileFragment, records it in the
 * menu fragment's childFragment field and then passes it to replaceFragment.
 */
package app.more;

import android.view.View;

import app.menu.MyProfileFragment;

public final class ShowPageListener implements View.OnClickListener {
    public final MoreMenuFragment fragment;

    public ShowPageListener(MoreMenuFragment moreMenuFragment) {
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        MyProfileFragment myProfileFragment = new MyProfileFragment();
        // The reference is stored before the swap, so the menu fragment holds the same instance
        // that is displayed.
        moreMenuFragment.childFragment = myProfileFragment;
        moreMenuFragment.replaceFragment(myProfileFragment);
    }
}
