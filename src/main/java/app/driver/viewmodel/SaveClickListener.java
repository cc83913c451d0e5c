/*
 * Validates the bank details form on save and, when it is valid, starts the request that links the
 * payment option to the driver. The fields checked depend on viewModel.bankDetailsOption, which
 * PaymentMenuItemClickListener sets. CARD_NUMBER checks the last-four-numbers field; any other
 * value checks agency, then account. On success it calls markDone and enqueues a repository call
 * whose result goes to DriverFetchCallback. On failure it sets the matching LiveData flag to false
 * for its observers.
 */
package app.driver.viewmodel;

import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.BankDetailsOption;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.bankDetails.BankDetailActivity;

import java.util.Objects;
import androidx.lifecycle.MutableLiveData;


public final class SaveClickListener implements View.OnClickListener {
    public final BankDetailActivity activity;

    public SaveClickListener(BankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BankDetailActivity activity = this.activity;
        MidDriver driver = activity.getTransientDriver();
        DriverViewModel viewModel = activity.getDetailsViewModel();
        String card = ((EditText) activity.findViewById(R.id.lastFourNumbersCardEditText)).getText().toString();
        String agency = ((EditText) activity.findViewById(R.id.bankAgencyEditText)).getText().toString();
        String account = ((EditText) activity.findViewById(R.id.bankAccountEditText)).getText().toString();
        Boolean valid = Boolean.TRUE;
        Boolean invalid = Boolean.FALSE;
        BankDetailsOption option = BankDetailsOption.CARD_NUMBER;
        MutableLiveData<Boolean> invalidField;
        if (viewModel.bankDetailsOption == option) {
            // At least 4 characters are needed, and longer input such as "12345" also passes. The
            // check counts characters, not digits.
            if (card.length() != 0 && card.length() >= 4) {
                // driverSaved is set to true here and is set to false at the end when the card is
                // too short.
                viewModel.driverSaved.setValue(valid);
                String cpf = driver.getCpf();
                // A driver without a CPF throws NullPointerException here, before markDone runs or
                // any request is sent.
                Objects.requireNonNull(cpf);
                viewModel.markDone();
                viewModel.driverRepository.getDriverByCard(cpf, card).enqueue(new DriverFetchCallback(viewModel, driver));
                return;
            }
            invalidField = viewModel.driverSaved;
        } else {
            // Both flags are reset to true first so an earlier error clears. At most one is then
            // set to false, and agency comes first: with agency and account both empty, only
            // rgChecked becomes false.
            viewModel.rgChecked.setValue(valid);
            viewModel.cnhChecked.setValue(valid);
            if (agency.length() == 0) {
                invalidField = viewModel.rgChecked;
            } else {
                if (account.length() != 0) {
                    String cpf = driver.getCpf();
                    // A null CPF throws before markDone or the request, just as on the card path.
                    Objects.requireNonNull(cpf);
                    viewModel.markDone();
                    viewModel.driverRepository.linkBankAccount(cpf, agency, account).enqueue(new DriverFetchCallback(viewModel, driver));
                    return;
                }
                invalidField = viewModel.cnhChecked;
            }
        }
        // Reached only when validation failed, because each successful branch returns before this
        // line.
        invalidField.setValue(invalid);
    }
}
