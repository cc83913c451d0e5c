/*
 * Click handler that opens the network list for banks. It builds a NetworkFragment, passes
 * NetworkType.BANKS in its arguments and hands it to the menu fragment's replaceFragment.
 */
package app.more;

import android.os.Bundle;
import android.view.View;

import app.ui.network.NetworkFragment;

import br.com.garlebex.roadcardapp.data.model.NetworkType;

public final class BanksListener implements View.OnClickListener {
    public final MoreMenuFragment fragment;

    public BanksListener(MoreMenuFragment moreMenuFragment) {
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        NetworkType networkType = NetworkType.BANKS;
        NetworkFragment networkFragment = new NetworkFragment();
        Bundle bundle = new Bundle();
        // StationsListener stores its type under the same networkType key, so the two handlers
        // differ only in the enum value passed.
        bundle.putSerializable("networkType", networkType);
        networkFragment.setArguments(bundle);
        moreMenuFragment.replaceFragment(networkFragment);
    }
}
