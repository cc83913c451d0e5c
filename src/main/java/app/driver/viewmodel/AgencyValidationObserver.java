/*
 * Shows a LiveData Boolean about the bank agency on BankDetailActivity's agency field. True
 * restores the gray background and hides the invalid agency message. False turns the field red and
 * shows it. A null value leaves both views unchanged.
 */
package app.driver.viewmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

import androidx.lifecycle.Observer;

public final class AgencyValidationObserver implements Observer {
    public final BankDetailActivity activity;

    public AgencyValidationObserver(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BankDetailActivity activity = this.activity;
        // The cast throws ClassCastException if the observed value is not a Boolean.
        Boolean valid = (Boolean) it;
        if (Boolean.TRUE.equals(valid)) {
            ((EditText) activity.findViewById(R.id.bankAgencyEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) activity.findViewById(R.id.agencyInvalid)).setVisibility(View.GONE);
        } else if (Boolean.FALSE.equals(valid)) {
            ((EditText) activity.findViewById(R.id.bankAgencyEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView) activity.findViewById(R.id.agencyInvalid)).setVisibility(View.VISIBLE);
        }

    }
}
