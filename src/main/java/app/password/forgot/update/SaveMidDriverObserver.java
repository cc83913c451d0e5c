/*
 * Reacts to the driver posted after a contact update. A non-null driver is serialized with Gson
 * and stored under prefs_mid_driver. Then the activity's ContactConfirmation helper shows the SMS
 * or email confirmation, matching the activity's current verification mode. A null driver, which
 * the update callbacks post on an unsuccessful reply, does nothing.
 */
package app.password.forgot.update;

import app.password.forgot.confirm.ContactConfirmation;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.password.forgot.updatedata.ForgotPasswordUpdateEmailOrSmsActivity;

import com.google.gson.Gson;

import androidx.lifecycle.Observer;

public final class SaveMidDriverObserver implements Observer {

    public SaveMidDriverObserver(ForgotPasswordUpdateEmailOrSmsActivity activity) {
        this.activity = activity;
    }

    public final ForgotPasswordUpdateEmailOrSmsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MidDriver driver = (MidDriver) obj;
        if (driver != null) {
            // Keep the updated driver in the shared preferences
            String json = new Gson().toJson(driver);
            // Mode 0 is Context.MODE_PRIVATE. apply writes in the background, so the confirmation
            // is shown without waiting for the write to finish.
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("prefs_mid_driver", json).apply();
            boolean phoneSelected = activity.getIsSmsVerification();
            ContactConfirmation confirmation = activity.helper;
            if (phoneSelected) {
                confirmation.showSmsConfirmation();
            } else {
                confirmation.showEmailConfirmation();
            }
        }
    }
}
