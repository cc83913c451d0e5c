package app.password.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class PasswordValidationObserver implements Observer {
    public final NewPasswordActivity activity;

    public PasswordValidationObserver(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    /**
     * A null validation leaves the field unchanged. true restores the gray background and hides
     * the error label. false turns it red and shows messageError.
     */
    @Override
    public final void onChanged(Object obj) {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        NewPasswordActivity newPasswordActivity = this.activity;
        PasswordValidation passwordValidation = (PasswordValidation) obj;
        Intrinsics.checkNotNullParameter(newPasswordActivity, "this$0");
        // messageError may be null, and the three-argument constructor always makes it so. It is
        // then handed to setText unchanged.
        Boolean valueOf = passwordValidation == null ? null : Boolean.valueOf(passwordValidation.valid);
        if (Intrinsics.areEqual(valueOf, Boolean.valueOf(true))) {
            ((EditText) newPasswordActivity.findViewById(R.id.newPasswordEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) newPasswordActivity.findViewById(R.id.passwordInvalid)).setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(valueOf, Boolean.valueOf(false))) {
            ((EditText) newPasswordActivity.findViewById(R.id.newPasswordEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView) newPasswordActivity.findViewById(R.id.passwordInvalid)).setVisibility(View.VISIBLE);
            ((TextView) newPasswordActivity.findViewById(R.id.passwordInvalid)).setText(passwordValidation.messageError);
        }
    }
}
