/*
 * Click handler that calls showEmailConfirmation on the presenter of its
 * ForgotPasswordSendCodeActivity, so the e-mail prompt appears rather than the SMS one.
 */
package app.password.forgot.confirm;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.password.forgot.requestcode.ForgotPasswordSendCodeActivity;

public final class ResendCodeClick implements View.OnClickListener {
    public final ForgotPasswordSendCodeActivity activity;

    public ResendCodeClick(ForgotPasswordSendCodeActivity forgotPasswordSendCodeActivity) {
        this.activity = forgotPasswordSendCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        ForgotPasswordSendCodeActivity forgotPasswordSendCodeActivity = this.activity;
        // presenter is read at click time, so it must be set before the first click.
        forgotPasswordSendCodeActivity.presenter.showEmailConfirmation();
    }
}
