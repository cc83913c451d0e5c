/*
 * Reacts to a MidDriver posted to LiveData by starting CreatePasswordActivity from
 * BankDetailActivity. A null value is ignored, so clearing the LiveData does not navigate.
 */
package app.driver.viewmodel;

import android.content.Intent;
import java.io.Serializable;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;
import br.com.garlebex.roadcardapp.ui.password.createPassword.CreatePasswordActivity;

import androidx.lifecycle.Observer;

/**
 * Opens password creation once a driver is posted, passing it as a Serializable extra under
 * transientDriverData.
 */
public final class NavigateToPasswordObserver implements Observer {
    public final BankDetailActivity activity;

    public NavigateToPasswordObserver(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BankDetailActivity activity = this.activity;
        MidDriver driver = (MidDriver) it;
        if (driver != null) {
            Intent intent = new Intent(activity, CreatePasswordActivity.class);
            // The cast selects the Serializable overload of putExtra and throws ClassCastException
            // if MidDriver is not Serializable. The target screen must read the extra back with
            // the same key and type.
            intent.putExtra("transientDriverData", (Serializable) driver);
            activity.startActivity(intent);
        }

    }
}
