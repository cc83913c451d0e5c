/*
 * Configures the link screen once the enterprise verification arrives, choosing the input layout
 * from the kind of response. A fixed telephone, card, CEP or bank account response each gets a
 * label, a hint, a length and a text watcher on the generic field. An account response also
 * reveals the number field and binds the conclude button to AccountSubmitClickListener. Any other
 * response ends the screen with result 2, and a null response ends it with result 1.
 */
package app.registration.linkcpf;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.VerifyEnterpriseResponse;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

import androidx.lifecycle.Observer;

import app.util.MaxLengthWatcher;
import app.util.PlateTextWatcher;
import app.util.TextFieldWatcher;

public final class VerifyResponseObserver implements Observer {

    public VerifyResponseObserver(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    public final LinkCpfToCnpjActivity activity;

    @Override
    public final void onChanged(Object value) {
        LinkCpfToCnpjActivity activity = this.activity;
        VerifyEnterpriseResponse verifyEnterpriseResponse = (VerifyEnterpriseResponse)value;
        if(verifyEnterpriseResponse != null) {
            if(verifyEnterpriseResponse.isTelephone()) {
                String label = activity.getString(R.string.phone_fix_with_ddd);
                String hint = activity.getString(R.string.hint_phone);
                // 14 is the length of the mask "(##) ####-####": two digits in parentheses, a
                // space, four digits, a hyphen and four more, so 1+2+1+1+4+1+4 = 14.
                LinkCpfToCnpjActivity.showGenericInput(activity, label, hint, 14, null, 8);
                EditText input = (EditText)activity.findViewById(R.id.edt_link_input_generic);
                SecondGenericInputKeyboardHider secondGenericInputKeyboardHider = new SecondGenericInputKeyboardHider(activity);
                // setFilters replaces any filters already on the field, so the 14-character cap is
                // the only filter left and input stops at the mask's full length.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                input.addTextChangedListener(new TextFieldWatcher("(##) ####-####", input, 14, secondGenericInputKeyboardHider));
            }else if(verifyEnterpriseResponse.isCard()) {
                String label = activity.getString(R.string.card);
                String hint = activity.getString(R.string.card_hint);
                // 19 is the length of the mask "#### #### #### ####": 16 digits plus 3 spaces.
                LinkCpfToCnpjActivity.showGenericInput(activity, label, hint, 19, null, 8);
                EditText input = (EditText)activity.findViewById(R.id.edt_link_input_generic);
                GenericInputKeyboardHider genericInputKeyboardHider = new GenericInputKeyboardHider(activity);
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                input.addTextChangedListener(new TextFieldWatcher("#### #### #### ####", input, 19, genericInputKeyboardHider));
            }else if(verifyEnterpriseResponse.isCep()) {
                String label = activity.getString(R.string.cep_label);
                String hint = activity.getString(R.string.cep_hint);
                // The CEP field gets 9 as its length but no LengthFilter; its text handling is
                // left to PlateTextWatcher.
                LinkCpfToCnpjActivity.showGenericInput(activity, label, hint, 9, null, 8);
                EditText input = (EditText)activity.findViewById(R.id.edt_link_input_generic);
                Context context = activity;
                input.addTextChangedListener(new PlateTextWatcher(input, null, context));
            }else if(verifyEnterpriseResponse.isAccount()) {
                String label = activity.getString(R.string.agency_bank_details);
                String hint = activity.getString(R.string.agency_hint);
                // The agency field is given a length of 4.
                LinkCpfToCnpjActivity.showGenericInput(activity, label, hint, 4, null, 8);
                ((TextView)activity.findViewById(R.id.txt_link_deposit_account)).setVisibility(View.VISIBLE);
                ((LinearLayout)activity.findViewById(R.id.link_layout_back_number)).setVisibility(View.VISIBLE);
                // In the account layout the generic field holds the agency, which
                // AccountSubmitClickListener later reads through the same id.
                EditText agencyInput = (EditText)activity.findViewById(R.id.edt_link_input_generic);
                NumberFieldFocuser numberFieldFocuser = new NumberFieldFocuser(activity);
                // NumberFieldFocuser, passed here with the limit 4, is what moves focus on to the
                // number field.
                agencyInput.addTextChangedListener(new MaxLengthWatcher(4, numberFieldFocuser));
                EditText numberInput = (EditText)activity.findViewById(R.id.edt_link_input_number);
                // The account number limit comes from an integer resource rather than a literal,
                // so it is changed in resources alone.
                int accountLength = activity.getResources().getInteger(R.integer.length_number_account_limit);
                LinkNumberKeyboardHider linkNumberKeyboardHider = new LinkNumberKeyboardHider(activity);
                numberInput.addTextChangedListener(new MaxLengthWatcher(accountLength, linkNumberKeyboardHider));
                ((AppCompatButton)activity.findViewById(R.id.btn_conclude)).setOnClickListener(new AccountSubmitClickListener(activity));
            }else {
                // 2 signals a response of none of the four known kinds.
                activity.setResult(2);
                activity.finish();
            }
        }else {
            // 1 signals that no verification response was delivered; 1 also equals
            // Activity.RESULT_FIRST_USER.
            activity.setResult(1);
            activity.finish();
        }
    }
}
