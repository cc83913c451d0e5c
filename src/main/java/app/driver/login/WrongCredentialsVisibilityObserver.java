/*
 * Shows or hides the wrong-credentials label from a validity flag.
 */
package app.driver.login;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.login.LoginActivity;

public final class WrongCredentialsVisibilityObserver implements Observer<Boolean> {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Boolean valid) {
        TextView wrongCredentialsView;
        int visibility;
        // TRUE hides the label with GONE, which also frees its layout space. FALSE shows it. null
        // returns early and leaves the current visibility as it is.
        if (Boolean.TRUE.equals(valid)) {
            wrongCredentialsView = (TextView) this.activity.findViewById(R.id.userOrPasswordWrongTextView);
            visibility = View.GONE;
        } else {
            if (!Boolean.FALSE.equals(valid)) {
                return;
            }
            wrongCredentialsView = (TextView) this.activity.findViewById(R.id.userOrPasswordWrongTextView);
            visibility = View.VISIBLE;
        }
        wrongCredentialsView.setVisibility(visibility);
    }

    public WrongCredentialsVisibilityObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
