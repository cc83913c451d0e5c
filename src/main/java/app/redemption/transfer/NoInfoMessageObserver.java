/*
 * Observer that ignores the changed value and, on every change, shows the fragment's warning
 * dialog with the msg_redemption_value_no_info text.
 */
package app.redemption.transfer;

import br.com.garlebex.roadcardapp.R;

import androidx.lifecycle.Observer;

public final class NoInfoMessageObserver implements Observer {
    public final RedemptionFragment fragment;

    public NoInfoMessageObserver(RedemptionFragment redemptionFragment) {
        this.fragment = redemptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String string = this.fragment.getString(R.string.msg_redemption_value_no_info);
        this.fragment.showWarningDialog(string);
    }
}
