/*
 * Resends the verification code when tapped. It hides the keyboard, rebinds the activity to its
 * transient driver, and asks the view model to resend to the driver's email. A null email is sent
 * as an empty string.
 */
package app.password.verification;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final CodeVerificationActivity activity;

    public ResendCodeClickListener(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        codeVerificationActivity.hideKeyboard();
        MidDriver driver = codeVerificationActivity.getTransientDriver();
        codeVerificationActivity.bindDriver(driver);
        CodeVerificationViewModel viewModel = codeVerificationActivity.getViewModel();
        String email = driver.getEmail();
        if (email == null) {
            email = "";
        }
        // The address is passed on as it is; no format check happens here.
        viewModel.resendCode(email);
    }
}
