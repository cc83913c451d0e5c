/*
 * Watches the version-check result and, for each non-null value, posts a VersionDialogRunnable to
 * the bottom navigation view, so the dialog is built later on the UI thread rather than inside
 * this callback.
 */
package app.main;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class VersionObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        SendVersionResponse it = (SendVersionResponse) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        // A null value, as from a 200 reply with no body, shows nothing.
        if (it != null) {
            ((BottomNavigationView) mainActivity.findViewById(R.id.bottom_navigation)).post(new VersionDialogRunnable(mainActivity, it));
        }
    }

    public VersionObserver(MainActivity activity) {
        this.activity = activity;
    }
}
