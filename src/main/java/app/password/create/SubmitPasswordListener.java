package app.password.create;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitPasswordListener implements View.OnClickListener {
    public final NewPasswordActivity activity;

    public SubmitPasswordListener(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    /**
     * A click only calls toggleVisible on the view model. No password is sent from this listener.
     */
    @Override
    public final void onClick(View view) {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        NewPasswordActivity newPasswordActivity = this.activity;
        Intrinsics.checkNotNullParameter(newPasswordActivity, "this$0");
        newPasswordActivity.getViewModel().toggleVisible();
    }
}
