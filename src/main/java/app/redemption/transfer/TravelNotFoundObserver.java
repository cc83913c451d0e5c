package app.redemption.transfer;

import br.com.garlebex.roadcardapp.R;

public final class TravelNotFoundObserver implements n.s.u_2 {
    public final RedemptionFragment fragment;

    @Override
    public final void a(Object obj) {
        RedemptionFragment redemptionFragment = this.fragment;
        Boolean it = (Boolean) obj;
        r.u.g<Object>[] properties = null;
        String string = redemptionFragment.getString(R.string.msg_travel_not_found);
        redemptionFragment.showErrorDialog(string);
    }

    public TravelNotFoundObserver(RedemptionFragment fragment) {
        this.fragment = fragment;
    }

}
