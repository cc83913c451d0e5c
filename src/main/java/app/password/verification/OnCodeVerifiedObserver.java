/*
 * Acts on the code verification result. True hides the invalid-code text and marks the pin as
 * valid. It then opens NewPasswordActivity with the transient driver data and forgotPassword set
 * to true, and finishes this screen so back does not return here. False shows the invalid-code
 * text and marks the pin as invalid. Null does nothing, because both branches compare with
 * Objects.equals.
 */
package app.password.verification;

import android.view.View;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;

import java.util.Objects;

public final class OnCodeVerifiedObserver implements Observer {
    public final CodeVerificationActivity activity;

    public OnCodeVerifiedObserver(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        Boolean bool = (Boolean) obj;
        if (Objects.equals(bool, Boolean.TRUE)) {
            ((TextView) codeVerificationActivity.findViewById(R.id.codeInvalid)).setVisibility(View.GONE);
            codeVerificationActivity.setPinBackground(true);
            Objects.requireNonNull(NewPasswordActivity.Companion);
            Intent intent = new Intent(codeVerificationActivity, NewPasswordActivity.class);
            intent.putExtra("transientDriverData", codeVerificationActivity.getTransientDriver());
            intent.putExtra("forgotPassword", true);
            codeVerificationActivity.startActivity(intent);
            codeVerificationActivity.finish();
        } else if (Objects.equals(bool, Boolean.FALSE)) {
            ((TextView) codeVerificationActivity.findViewById(R.id.codeInvalid)).setVisibility(View.VISIBLE);
            codeVerificationActivity.setPinBackground(false);
        }
    }
}
