/*
 * Reacts to the first-access lookup of the typed CPF. When the CPF is found, it reveals the
 * password section and the login button. Otherwise it shows an error message and hides both, so a
 * password can only be submitted after a successful lookup.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class FirstAccessConsultObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public FirstAccessConsultObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Boolean found = (Boolean) obj;
        if (found) {
            ((LinearLayout) activity.findViewById(R.id.passwordLayout)).setVisibility(View.VISIBLE);
            activity.setLoginButtonVisible(true);
        } else {
            // The error message is shown first; the password section and the button are then
            // hidden even if they were already gone.
            activity.showErrorMessage(activity.getString(R.string.fail_cpf_first_access_consult));
            ((LinearLayout) activity.findViewById(R.id.passwordLayout)).setVisibility(View.GONE);
            activity.setLoginButtonVisible(false);
        }
    }
}
