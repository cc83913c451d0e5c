/*
 * Click handler that asks the profile fragment's view model to flip whether the account
 * configuration section is expanded, with no other work on the tap.
 */
package app.menu;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public ActionClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getViewModel().toggleAccountConfigExpanded();
    }
}
