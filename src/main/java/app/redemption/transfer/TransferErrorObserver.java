package app.redemption.transfer;

import br.com.garlebex.roadcardapp.R;

public final class TransferErrorObserver implements n.s.u_2 {
    public final RedemptionFragment fragment;

    @Override
    public final void a(Object obj) {
        // The Boolean is never read. Every emission shows the transfer error dialog.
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
