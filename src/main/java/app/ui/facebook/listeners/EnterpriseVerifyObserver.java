/*
 * Handles the enterprise verification result, read as a pair whose first value says whether
 * verification succeeded and whose second holds a status code. On success it reveals the
 * responsible-person CPF container and shows a success message. On failure it picks an error
 * message by status and hides those fields. In both cases the login button is hidden afterwards.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;
import r.f_2;

public final class EnterpriseVerifyObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public EnterpriseVerifyObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        // first: verification succeeded, second: HTTP status code
        f_2<?, ?> result = (f_2<?, ?>) obj;
        Boolean verified;
        if (result == null) {
            verified = null;
        } else {
            verified = (Boolean) result.getFirst();
        }
        // A true first value takes the success path; the status code in the second value is read
        // only on failure.
        if (verified) {
            ((LinearLayout) activity.findViewById(R.id.container_cpf_responsible)).setVisibility(View.VISIBLE);
            String message = activity.getString(R.string.success_verify_enterprise);
            MessageDialog.showSuccessMessageOptional$default(new MessageDialog(), activity, message, false, 4, null);
        } else {
            int statusCode = ((Number) result.getSecond()).intValue();
            // A 404 shows the enterprise verification failure text and a 422 shows the
            // already-linked text. Any other code, for example 500, shows no message but still
            // hides the responsible CPF fields below.
            if (statusCode != 404) {
                if (statusCode == 422) {
                    activity.showErrorMessage(activity.getString(R.string.already_have_link));
                }
            } else {
                activity.showErrorMessage(activity.getString(R.string.fail_verify_enterprise));
            }
            activity.hideCpfResponsibleFields();
        }
        // Runs after both branches, so every verification result leaves the login button hidden
        // until another step shows it.
        activity.setLoginButtonVisible(false);
    }
}
