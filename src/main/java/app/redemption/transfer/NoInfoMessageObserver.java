package app.redemption.transfer;

import br.com.garlebex.roadcardapp.R;

import n.s.u_2;

/**
 * Shows the no-info warning dialog each time this fires; the emitted value is ignored.
 */
public final class NoInfoMessageObserver implements u_2 {
    public final RedemptionFragment fragment;

    public NoInfoMessageObserver(RedemptionFragment redemptionFragment) {
        this.fragment = redemptionFragment;
    }

    @Override
    public final void a(Object obj) {
        String string = this.fragment.getString(R.string.msg_redemption_value_no_info);
        this.fragment.showWarningDialog(string);
    }
}
