/*
 * Observes the device check result. When hasToken is Boolean.TRUE, it saves a flag, toasts that
 * the device is allowed and runs the token check. Otherwise it shows the blocked-user dialog with
 * the not-enabled message.
 */
package app.token;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.DieboldLoginResponse;
import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

public final class TokenResponseObserver implements Observer {

    public final TokenActivity activity;

    public TokenResponseObserver(TokenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TokenActivity activity = this.activity;
        DieboldLoginResponse response = (DieboldLoginResponse) value;
        // Boolean.TRUE.equals avoids unboxing a null hasToken. The flag below is written to
        // private-mode preferences (mode 0) with commit(), which writes synchronously before the
        // toast and the check run, and its boolean result is ignored.
        if (response != null && Boolean.TRUE.equals(response.getHasToken())) {
            response.getHasToken();
            // Remembers that the heartbeat seed was fed, then continues with token generation
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putBoolean("heartbeat_seed_fed", true)
                    .commit();
            Toast toast = Toast.makeText(activity, R.string.your_device_is_allowed, Toast.LENGTH_SHORT);
            toast.show();
            activity.checkToken();
        }

        // This test is the exact negation of the one above, so each response takes exactly one
        // branch: a null response, a null hasToken and false all end up here.
        if (response == null || !Boolean.TRUE.equals(response.getHasToken())) {
            String message = activity.getString(R.string.your_device_is_not_enabled);
            activity.showUserBlockedDialog(message);
        }

    }
}
