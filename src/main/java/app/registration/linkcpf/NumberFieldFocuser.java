/*
 * Completion callback for the agency field that moves focus to the account number field;
 * VerifyResponseObserver hands it to a MaxLengthWatcher with a limit of 4.
 */
package app.registration.linkcpf;

import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

import app.util.InputCompleteListener;

public final class NumberFieldFocuser implements InputCompleteListener {
    public final LinkCpfToCnpjActivity activity;

    public NumberFieldFocuser(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ((EditText)activity.findViewById(R.id.edt_link_input_number)).requestFocus();
    }
}
