/*
 * Click handler on the invalid-data screen that sends the user to the login screen and closes the
 * current screen.
 */
package app.password.forgot.support;

import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.ForgotPasswordInvalidDataActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRedirectClickListener implements View.OnClickListener {
    public final ForgotPasswordInvalidDataActivity activity;

    public LoginRedirectClickListener(ForgotPasswordInvalidDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
