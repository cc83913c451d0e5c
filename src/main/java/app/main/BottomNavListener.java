package app.main;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.cards.pager.FinancialTransactionsFragment;
import app.lantelin.LantelinFragment;
import app.more.MoreMenuFragment;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the tab's fragment in fragment_container: the one selectTab recorded (not shown yet),
     * else a new one for the tapped item. Returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = activity.currentFragment;
        // A fragment selectTab just recorded has not been created yet; any other is a tap.
        if (fragment == null || fragment.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            // As selectTab does: the screens opened over the previous tab go with it.
            activity.getSupportFragmentManager().popBackStack(null, 1);
            int id = item.getItemId();
            if (id == R.id.navigation_home) {
                activity.showHomeFragment();
                return true;
            } else if (id == R.id.navigation_financial_transactions) {
                fragment = new FinancialTransactionsFragment();
            } else if (id == R.id.navigation_lantelin) {
                fragment = new LantelinFragment();
            } else if (id == R.id.navigation_more) {
                fragment = new MoreMenuFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("moreRestrictedArgs", HomeType.Restricted.name().equals(activity.getHomeType()));
                fragment.setArguments(bundle);
            } else {
                return true;
            }
            activity.currentFragment = fragment;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, null)
                .commit();
        return true;
    }
}
