package app.password.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class RepeatPasswordValidationObserver implements Observer {
    public final NewPasswordActivity activity;

    public RepeatPasswordValidationObserver(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    /**
     * Same rules as PasswordValidationObserver, but for the repeat field: null changes nothing,
     * true shows gray and hides repeatPasswordInvalid, false shows red and the message.
     */
    @Override
    public final void onChanged(Object obj) {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        NewPasswordActivity newPasswordActivity = this.activity;
        PasswordValidation passwordValidation = (PasswordValidation) obj;
        Intrinsics.checkNotNullParameter(newPasswordActivity, "this$0");
        // A null messageError, as the three-argument constructor yields, reaches setText
        // unchanged.
        Boolean valueOf = passwordValidation == null ? null : Boolean.valueOf(passwordValidation.valid);
        if (Intrinsics.areEqual(valueOf, Boolean.valueOf(true))) {
            ((EditText) newPasswordActivity.findViewById(R.id.repeatPasswordEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) newPasswordActivity.findViewById(R.id.repeatPasswordInvalid)).setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(valueOf, Boolean.valueOf(false))) {
            ((EditText) newPasswordActivity.findViewById(R.id.repeatPasswordEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView) newPasswordActivity.findViewById(R.id.repeatPasswordInvalid)).setVisibility(View.VISIBLE);
            ((TextView) newPasswordActivity.findViewById(R.id.repeatPasswordInvalid)).setText(passwordValidation.messageError);
        }
    }
}
