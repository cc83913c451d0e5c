/*
 * Shows an error dialog with the transfer-failure message whenever its LiveData emits. The Boolean
 * value is never read, so true, false and null all open the dialog.
 */
package app.redemption.transfer;

import br.com.garlebex.roadcardapp.R;
import androidx.lifecycle.Observer;

public final class TransferErrorObserver implements Observer {
    public final RedemptionFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        RedemptionFragment redemptionFragment = this.fragment;
        Boolean it = (Boolean) obj;
        r.u.g<Object>[] properties = null;
        String string = redemptionFragment.getString(R.string.msg_error_to_transfer);
        redemptionFragment.showErrorDialog(string);
    }

    public TransferErrorObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
