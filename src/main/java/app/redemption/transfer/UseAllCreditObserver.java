/*
 * Shows a non-cancelable message dialog saying the user chose to use all their credit, ignoring
 * the observed value. Its OK button runs an InvokeAction that wraps ClearAction, so pressing it
 * pops the fragment's back stack.
 */
package app.redemption.transfer;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.util.dialog.ExecuteOnClickListener;
import app.ui.dialog.MessageDialog;

import br.com.garlebex.roadcardapp.R;

import androidx.lifecycle.Observer;

public final class UseAllCreditObserver implements Observer {
    public final RedemptionFragment fragment;

    public UseAllCreditObserver(RedemptionFragment redemptionFragment) {
        this.fragment = redemptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RedemptionFragment fragment = this.fragment;
        String string = fragment.getString(R.string.you_choose_to_use_all_credit);
        ClearAction clearAction = new ClearAction(fragment);
        MessageDialog dialog = new MessageDialog();
        FragmentActivity activity = fragment.requireActivity();
        LayoutInflater inflater = LayoutInflater.from(fragment.requireActivity());
        dialog.inflateMessage(activity, string, inflater);
        InvokeAction invokeAction = new InvokeAction(clearAction);
        // Cancelable is turned off and the OK listener attached before showDialog, so both are in
        // place when the dialog appears.
        dialog.cancelable = false;
        ((AppCompatButton) dialog.getDialogView().findViewById(R.id.okButton))
                .setOnClickListener(new ExecuteOnClickListener(invokeAction, dialog));
        String subtitle = dialog.message;
        // The message read back from the dialog goes either into the web view or into the subtitle
        // text view, which is made visible first; when it is null, no subtitle is added.
        if (subtitle != null) {
            if (dialog.useWebView) {
                dialog.showWebMessage(subtitle);
            } else {
                TextView view = (TextView) dialog.getDialogView().findViewById(R.id.dialogSubtitleTextView);
                view.setVisibility(View.VISIBLE);
                view.setText(subtitle);
            }
        }
        dialog.showDialog();
    }
}
