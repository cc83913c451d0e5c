/*
 * Saves each non-blank IP string delivered to the login screen into the app's private shared
 * preferences.
 */
package app.driver.login;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

import kotlin.text.StringsKt;

public final class IpReturnObserver implements Observer<String> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(String ipReturn) {
        // Empty or whitespace-only values are skipped, so an earlier saved address is not
        // overwritten by a blank reply; apply() writes asynchronously.
        if (!StringsKt.isBlank(ipReturn)) {
            this.activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit()
                    .putString("0.0.0.0", ipReturn).apply();
        }
    }

    public IpReturnObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
