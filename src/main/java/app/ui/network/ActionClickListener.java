/*
 * Forwards a click on the view it is attached to straight to the fragment's onActionIconClick,
 * with no checks of its own.
 */
package app.ui.network;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final NetworkFragment fragment;

    public ActionClickListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onActionIconClick();
    }
}
