package app.password.create;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity;
import br.com.garlebex.roadcardapp.ui.password.forgot.ForgotPasswordInvalidDataActivity;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class PasswordUpdateObserver implements Observer {
    public final NewPasswordActivity activity;

    public PasswordUpdateObserver(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    /**
     * true shows the success dialog. false leaves this screen for
     * ForgotPasswordInvalidDataActivity. null does nothing.
     */
    @Override
    public final void onChanged(Object obj) {
        NewPasswordActivity.Companion companion = NewPasswordActivity.Companion;
        NewPasswordActivity newPasswordActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(newPasswordActivity, "this$0");
        if (Intrinsics.areEqual(bool, Boolean.valueOf(true))) {
            MessageDialog messageDialog = new MessageDialog();
            String string = newPasswordActivity.getString(R.string.password_update_successfully);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.password_update_successfully)");
            LayoutInflater layoutInflater = newPasswordActivity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            // The login button is configured in a runnable posted to a view, so it runs on a later
            // main-thread pass, after the success message is inflated.
            messageDialog.inflateSuccessMessage(newPasswordActivity, string, layoutInflater);
            ((TextView) newPasswordActivity.findViewById(R.id.avoidEasyPasswordTextView)).post(new ShowLoginButtonRunnable(messageDialog, newPasswordActivity));
        } else if (Intrinsics.areEqual(bool, Boolean.valueOf(false))) {
            // finish does not destroy the activity at once, so it can still start the next screen
            // afterwards.
            newPasswordActivity.finish();
            Intrinsics.checkNotNullParameter(newPasswordActivity, "context");
            Intent intent = new Intent(newPasswordActivity, ForgotPasswordInvalidDataActivity.class);
            newPasswordActivity.startActivity(intent);
        }
    }
}
