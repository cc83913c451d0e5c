/*
 * Shows a long toast with the invalid bank account message when the observed Boolean is true.
 * False shows nothing.
 */
package app.driver.viewmodel;

import android.widget.Toast;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class InvalidAccountToastObserver implements Observer {
    public final BankDetailActivity activity;

    public InvalidAccountToastObserver(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BankDetailActivity activity = this.activity;
        Boolean invalidAccount = (Boolean) it;
        // A null value throws NullPointerException here instead of being ignored, so the observed
        // LiveData must not be set to null.
        Objects.requireNonNull(invalidAccount);
        if (invalidAccount) {
            Toast.makeText(activity, activity.getString(R.string.invalidBankAccount), Toast.LENGTH_LONG).show();
        }

    }
}
