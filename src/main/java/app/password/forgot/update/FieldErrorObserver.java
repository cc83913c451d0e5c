/*
 * Applies the observed Boolean to whichever input the activity currently uses. That is the phone
 * number field when SMS verification is on, and the email field otherwise. The field, the shared
 * fieldErrorView and the value are then passed to the activity's setFieldValidity.
 */
package app.password.forgot.update;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.forgot.updatedata.ForgotPasswordUpdateEmailOrSmsActivity;

import androidx.lifecycle.Observer;

public final class FieldErrorObserver implements Observer {

    public FieldErrorObserver(ForgotPasswordUpdateEmailOrSmsActivity activity) {
        this.activity = activity;
    }

    public final ForgotPasswordUpdateEmailOrSmsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        EditText field;
        if (activity.getIsSmsVerification()) {
            field = (EditText) activity.findViewById(R.id.inputPhoneNumberEditText);
        } else {
            field = (EditText) activity.findViewById(R.id.edit_email);
        }
        TextView errorView = (TextView) activity.findViewById(R.id.fieldErrorView);
        activity.setFieldValidity(field, errorView, value);
    }
}
