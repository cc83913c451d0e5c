/*
 * Handles a saved driver at the end of step two. It records the driver's cadastroPamcard flag in
 * shared preferences under prefs_is_customer. It then picks the next screen and starts it with the
 * driver attached as the transientDriverData extra. A null value is ignored: nothing is written
 * and no screen opens.
 */
package app.registration;

import android.content.Intent;
import android.content.SharedPreferences;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.CreatePasswordActivity;
import br.com.garlebex.roadcardapp.ui.registration.RegistrationComplementStepTwoActivity;
import androidx.lifecycle.Observer;

public final class DriverSavedObserver implements Observer {
    public final RegistrationComplementStepTwoActivity activity;

    @Override
    public void onChanged(Object obj) {
        RegistrationComplementStepTwoActivity activity = this.activity;
        MidDriver it = (MidDriver) obj;
        RegistrationComplementStepTwoActivity.Companion companion = RegistrationComplementStepTwoActivity.Companion;
        if (it != null) {
            boolean cadastroPamcard = it.getCadastroPamcard();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("com.roadcard.android.prefs", 0);
            // apply() persists in the background, but the in-memory preferences are updated at
            // once, so the screen started below can already read the flag.
            sharedPreferences.edit().putBoolean("prefs_is_customer", cadastroPamcard).apply();
            Intent intent;
            // Drivers with a card or deposit account go to bank details, others straight to password creation
            if (it.getHasCard() | it.getHasDepositAccount()) {
                intent = new Intent(activity, BankDetailActivity.class);
            } else {
                intent = new Intent(activity, CreatePasswordActivity.class);
            }
            // The receiving screen must read the driver back under this same key. putExtra only
            // accepts the driver because MidDriver is Serializable or Parcelable.
            intent.putExtra("transientDriverData", it);
            activity.startActivity(intent);
        }
    }

    public DriverSavedObserver(RegistrationComplementStepTwoActivity activity) {
        this.activity = activity;
    }
}
