/*
 * Switches the verification screen from pin entry to the send-again layout when tapped, hiding the
 * first and showing the second. It first disables going back by calling setCanGoBack(false).
 */
package app.password.verification;

import android.view.View;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

public final class ResendLayoutClickListener implements View.OnClickListener {
    public final CodeVerificationActivity activity;

    public ResendLayoutClickListener(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void onClick(View view) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        codeVerificationActivity.setCanGoBack(false);
        codeVerificationActivity.findViewById(R.id.entryPinCodeLayout).setVisibility(View.GONE);
        codeVerificationActivity.findViewById(R.id.sendCodeVerificationAgainLayout).setVisibility(View.VISIBLE);
    }
}
