/*
 * Click handler that asks the user to confirm leaving the app. It builds a MessageDialog with the
 * do_you_wish_back_app text and stores it on the menu fragment. It wires the dialog's button to a
 * LogoutListener, which clears the session state and restarts at SplashActivity.
 */
package app.more;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.MessageDialog;

import br.com.garlebex.roadcardapp.R;

public final class ExitDialogListener implements View.OnClickListener {
    public final MoreMenuFragment fragment;

    public ExitDialogListener(MoreMenuFragment moreMenuFragment) {
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        FragmentActivity activity = moreMenuFragment.getActivity();
        // Nothing happens when the fragment has no activity, since the dialog text, the inflater
        // and the logout listener all need it.
        if (activity != null) {
            MessageDialog messageDialog = moreMenuFragment.permissionDialog;
            // A dialog that is already showing is left alone, so repeated taps do not stack
            // dialogs; a dismissed one is replaced by a new one.
            if (messageDialog == null || !messageDialog.isShowing()) {
                MessageDialog dialog = new MessageDialog();
                String string = activity.getString(R.string.do_you_wish_back_app);
                LayoutInflater from = LayoutInflater.from(activity);
                dialog.inflateMessage(activity, string, from);
                moreMenuFragment.permissionDialog = dialog;
                MessageDialog.setButtonsOptional$default(dialog, new LogoutListener(activity, moreMenuFragment), null, null, null, 14, null);
            }
        }
    }
}
