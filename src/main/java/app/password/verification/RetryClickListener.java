/*
 * Retries verification when tapped, by hiding the keyboard and then calling the activity's
 * startVerification.
 */
package app.password.verification;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final CodeVerificationActivity activity;

    public RetryClickListener(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        codeVerificationActivity.hideKeyboard();
        codeVerificationActivity.startVerification();
    }
}
