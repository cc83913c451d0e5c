/*
 * Validates the single generic input on the link screen against the kind of value the verification
 * response asks for: card, CEP or fixed telephone. It publishes the validity flag and, on success,
 * submits a link request whose body carries the input in the constructor slot for that kind. The
 * kinds are checked in the order card, CEP, telephone, and the first match wins.
 */
package app.registration.linkcpf;

import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Card;
import br.com.garlebex.roadcardapp.data.model.LinkCpfToCnpj;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.Phone;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final LinkCpfToCnpjActivity activity;

    public SubmitClickListener(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LinkCpfToCnpjActivity activity = this.activity;
        LinkCpfViewModel viewModel = activity.getViewModel();
        String input = ((EditText)activity.findViewById(R.id.edt_link_input_generic)).getText().toString();
        // Throws NullPointerException when the activity has no view model.
        Objects.requireNonNull(viewModel);
        final Boolean boolTrue = Boolean.TRUE;
        final Boolean boolFalse = Boolean.FALSE;
        String cepWithFormat;
        String phoneWithFormat;
        // The masked input is sent with its formatting characters removed.
        if(viewModel.verifyEnterpriseResponse != null) {
            // If none of the three kinds matches, nothing is validated or submitted, and the
            // validity flag keeps its previous value.
            if(viewModel.verifyEnterpriseResponse.isCard()) {
                if(Card.Companion.isValid(input)) {
                    viewModel.inputValidity.setValue(boolTrue);
                    // The card value is the first constructor argument; an empty input yields ""
                    // without calling r.w.e.C.
                    viewModel.submitLink(new LinkCpfToCnpj((input.length() == 0 ? 1 : 0) != 0 ? "" : r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(input, ".", "", false, 4), "-", "", false, 4), "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*", "", false, 4), null, null, null, null, 30, null));
                }else {
                    viewModel.inputValidity.setValue(boolFalse);
                }
            }else if(viewModel.verifyEnterpriseResponse.isCep()) {
                boolean isValidCep = MidDriver.Companion.isValidCep(input);
                if(isValidCep) {
                    viewModel.inputValidity.setValue(boolTrue);
                    // An empty input gives "" directly. Otherwise the input passes through seven
                    // nested r.w.e.C calls, one for each of the characters . - ( ) / space and *.
                    cepWithFormat = (input.length() == 0 ? 1 : 0) != 0 ? "" : r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(input, ".", "", false, 4), "-", "", false, 4), "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*", "", false, 4);
                    // The CEP is the third constructor argument, with the other values left null.
                    viewModel.submitLink(new LinkCpfToCnpj(null, null, cepWithFormat, null, null, 27, null));
                }else {
                    viewModel.inputValidity.setValue(boolFalse);
                }
            }else if(viewModel.verifyEnterpriseResponse.isTelephone()) {
                boolean isValidResidence = Phone.Companion.isValidResidence(input);
                if(isValidResidence) {
                    viewModel.inputValidity.setValue(boolTrue);
                    phoneWithFormat = (input.length() == 0 ? 1 : 0) != 0 ? "" : r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(r.w.e.C(input, ".", "", false, 4), "-", "", false, 4), "(", "", false, 4), ")", "", false, 4), "/", "", false, 4), " ", "", false, 4), "*", "", false, 4);
                    // The phone is the second constructor argument.
                    viewModel.submitLink(new LinkCpfToCnpj(null, phoneWithFormat, null, null, null, 29, null));
                }else {
                    viewModel.inputValidity.setValue(boolFalse);
                }
            }
        }else {
            // A missing verification response throws Kotlin's
            // UninitializedPropertyAccessException, so this listener must only run after a
            // response has been stored in the view model.
            Intrinsics.throwUninitializedPropertyAccessException("verifyEnterpriseResponse");
            throw null;
        }
    }
}
