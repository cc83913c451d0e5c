/*
 * Yes handler of the change prompt. It reads the stored driver and opens
 * ForgotPasswordUpdateEmailOrSmsActivity with that driver and a flag telling whether the cellphone
 * is being changed, then dismisses the current dialog.
 */
package app.password.forgot.confirm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.dialog.MessageDialog;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.password.forgot.updatedata.ForgotPasswordUpdateEmailOrSmsActivity;

import com.google.gson.Gson;

public final class OpenCodeVerificationClick implements View.OnClickListener {
    public final ContactConfirmation confirmation;

    /**
     * 1 stands for the cellphone and any other value for the e-mail, as passed by
     * showChangeConfirmation.
     */
    public final int type;

    public OpenCodeVerificationClick(ContactConfirmation contactConfirmation, int type) {
        this.confirmation = contactConfirmation;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ContactConfirmation contactConfirmation = this.confirmation;
        int i = this.type;
        Context context = contactConfirmation.activity;
        MidDriver driver = new Gson().fromJson(context.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class);
        // Type 1 becomes true, so the update screen receives codeVerificationIsSms true for a
        // cellphone change; type 2 gives false.
        boolean z = i == 1;
        Intent intent = new Intent(context, ForgotPasswordUpdateEmailOrSmsActivity.class);
        intent.putExtra("transientDriverData", driver);
        intent.putExtra("codeVerificationIsSms", z);
        contactConfirmation.activity.startActivity(intent);
        // Uses the same finish rule as openCodeVerification; the dialog is dismissed only after
        // the activity may already have been finished.
        if (contactConfirmation.finishAfterStart) {
            contactConfirmation.activity.finish();
        }
        MessageDialog messageDialog = contactConfirmation.dialog;
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }
}
