/*
 * Runs the yes/no MessageDialogs of the forgot-password contact step, reading the driver saved as
 * JSON under prefs_mid_driver in shared preferences. The e-mail or SMS prompt asks whether to send
 * a code there: yes calls openCodeVerification, and no calls showChangeConfirmation, whose yes
 * opens the contact-update screen. Every show method dismisses the dialog still showing and stores
 * the new one in dialog, which the click handlers dismiss after acting.
 */
package app.password.forgot.confirm;

import android.content.Intent;
import android.view.LayoutInflater;

import app.api.model.extension.text.EmailTextKt;
import app.ui.dialog.MessageDialog;
import app.ui.base.BaseActivity;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

import com.google.gson.Gson;

import java.util.Objects;

public final class ContactConfirmation {
    public final BaseActivity activity;

    /** Finishes the activity after the next screen is started. */
    public final boolean finishAfterStart;

    public MessageDialog dialog;

    public void showEmailConfirmation() {
        MessageDialog messageDialog = this.dialog;
        if (messageDialog != null && messageDialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Missing preferences fall back to "{}", which Gson turns into a MidDriver with unset
        // fields.
        String email = new Gson().fromJson(this.activity.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class).getEmail();
        // A stored driver without an e-mail throws NullPointerException here, after the old dialog
        // has already been dismissed.
        Objects.requireNonNull(email);
        String format = String.format(this.activity.getString(R.string.to_continues_will_be_sent_a_email_to), EmailTextKt.formatEmail(email));
        MessageDialog messageDialog2 = new MessageDialog();
        BaseActivity baseActivity = this.activity;
        messageDialog2.inflateMessage(baseActivity, format, LayoutInflater.from(baseActivity));
        // Stored before any click can happen, since the yes/no handlers read this field at click
        // time to dismiss it.
        this.dialog = messageDialog2;
        // Yes sends the code by e-mail; no offers to change the e-mail (type 2).
        messageDialog2.setButtons(new EmailConfirmClick(this), new ChangeEmailClick(this), this.activity.getString(R.string.yes), this.activity.getString(R.string.no));
    }

    public void showSmsConfirmation() {
        MessageDialog messageDialog = this.dialog;
        if (messageDialog != null && messageDialog.isShowing()) {
            this.dialog.dismiss();
        }
        String format = String.format(this.activity.getString(R.string.to_continues_will_be_sent_a_sms_to), new Gson().fromJson(this.activity.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class).getCellphone().getLastFourNumbers());
        MessageDialog messageDialog2 = new MessageDialog();
        BaseActivity baseActivity = this.activity;
        messageDialog2.inflateMessage(baseActivity, format, LayoutInflater.from(baseActivity));
        this.dialog = messageDialog2;
        messageDialog2.setButtons(new SmsConfirmClick(this), new ChangeCellphoneClick(this), this.activity.getString(R.string.yes), this.activity.getString(R.string.no));
    }

    /**
     * isSms is passed on as codeVerificationIsSms, together with the driver freshly read from
     * preferences.
     */
    public void openCodeVerification(boolean isSms) {
        MidDriver driver = new Gson().fromJson(this.activity.getSharedPreferences("com.roadcard.android.prefs", 0).getString("prefs_mid_driver", "{}"), MidDriver.class);
        Intent intent = new Intent(this.activity, CodeVerificationActivity.class);
        intent.putExtra("transientDriverData", driver);
        intent.putExtra("codeVerificationIsSms", isSms);
        this.activity.startActivity(intent);
        // finish comes after startActivity, so the next screen is launched before this one closes.
        if (this.finishAfterStart) {
            this.activity.finish();
        }
    }

    public ContactConfirmation(BaseActivity baseActivity, boolean z) {
        this.activity = baseActivity;
        this.finishAfterStart = z;
    }

    // type 1 is the cellphone, any other value the e-mail
    public void showChangeConfirmation(int type) {
        MessageDialog messageDialog = this.dialog;
        if (messageDialog != null && messageDialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Type 1 fills the prompt with the cellphone string; 2, or any other value, fills it with
        // the e-mail string.
        String format = String.format(this.activity.getString(R.string.do_you_wish_change_your), this.activity.getString(type == 1 ? R.string.cellphone : R.string.e_mail));
        MessageDialog messageDialog2 = new MessageDialog();
        BaseActivity baseActivity = this.activity;
        messageDialog2.inflateMessage(baseActivity, format, LayoutInflater.from(baseActivity));
        this.dialog = messageDialog2;
        // Only yes gets a handler, which carries the same type. The null, the 2 and the trailing
        // null follow Kotlin's default-argument helper and leave the second argument to
        // MessageDialog's default.
        MessageDialog.setButtonsOptional$default(messageDialog2, new OpenCodeVerificationClick(this, type), null, this.activity.getString(R.string.yes), this.activity.getString(R.string.no), 2, null);
    }
}
