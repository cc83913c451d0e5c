/*
 * Reacts to a block-status value. True shows the blocked dialog and pops the current fragment;
 * false starts the driver lookup by CPF, using the text in edit_text_cpf.
 */
package app.password.forgot.cpf;

import android.widget.EditText;

import app.ui.dialog.MessageDialog;
import app.util.text.DocumentTextKt;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.forgot.requestcpf.ForgotPasswordCpfActivity;

import androidx.lifecycle.Observer;

public final class CpfBlockObserver implements Observer {
    public final ForgotPasswordCpfActivity activity;

    public CpfBlockObserver(ForgotPasswordCpfActivity forgotPasswordCpfActivity) {
        this.activity = forgotPasswordCpfActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ForgotPasswordCpfActivity forgotPasswordCpfActivity = this.activity;
        // Unboxing fails on null; BlockStatusCallback only ever sets true or false.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            new MessageDialog().setupBlocked(forgotPasswordCpfActivity, null);
            forgotPasswordCpfActivity.popFragment();
            return;
        }
        ForgotPasswordCpfViewModel viewModel = forgotPasswordCpfActivity.getViewModel();
        String cpf = ((EditText) forgotPasswordCpfActivity.findViewById(R.id.edit_text_cpf)).getText().toString();
        // Formatting is stripped from the masked CPF before the request, and DriverFetchCallback
        // then fills driverData or error.
        viewModel.driverRepository.fetchDriver(DocumentTextKt.stripPhoneFormatting(cpf)).enqueue(new DriverFetchCallback(viewModel));
    }
}
