package app.password.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoToLoginListener implements View.OnClickListener {
    public final NewPasswordActivity activity;

    public GoToLoginListener(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag value below, 268468224, equals 0x10000000 | 0x00008000, which are Android's
        // NEW_TASK and CLEAR_TASK flags.
        Intent intent = new Intent(activity, LoginActivity.class);
        // New task, clearing the existing one
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // finish runs after startActivity, so this screen is closed once the login screen has been
        // requested.
        activity.finish();
    }
}
