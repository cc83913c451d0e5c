/*
 * Validates the bank agency and account number typed on the link screen. When both pass, it asks
 * the view model to submit a link carrying their formatted values. When either fails, it only sets
 * the view model's input validity flag to false and leaves the screen for the user to correct.
 */
package app.registration.linkcpf;

import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.LinkCpfToCnpj;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

import java.util.Objects;

import app.util.mask.InputMaskFormatter;

public final class AccountSubmitClickListener implements View.OnClickListener {
    public final LinkCpfToCnpjActivity activity;

    public AccountSubmitClickListener(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LinkCpfToCnpjActivity activity = this.activity;
        LinkCpfViewModel viewModel = activity.getViewModel();
        String agency = ((EditText)activity.findViewById(R.id.edt_link_input_generic)).getText().toString();
        String number = ((EditText)activity.findViewById(R.id.edt_link_input_number)).getText().toString();
        // Throws NullPointerException if the activity has no view model, before any validity flag
        // is set.
        Objects.requireNonNull(viewModel);
        if(MidDriver.Companion.isValidNumberAccount(number) && MidDriver.Companion.isValidAgency(agency)) {
            // Validity is published before submitting, so the error styling is cleared even while
            // the request is still pending.
            viewModel.inputValidity.setValue(Boolean.TRUE);
            viewModel.submitLink(new LinkCpfToCnpj(null, null, null, InputMaskFormatter.format(agency), InputMaskFormatter.format(number), 7, null));
            return;
        }
        viewModel.inputValidity.setValue(Boolean.FALSE);
    }
}
