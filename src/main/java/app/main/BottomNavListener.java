package app.main;

import android.view.MenuItem;

import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Accepts every selection. Returning true marks the item as selected, and nothing else
     * happens.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}
