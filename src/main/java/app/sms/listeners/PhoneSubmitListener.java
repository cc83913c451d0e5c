/*
 * Validates the phone typed on the edit-phone screen and, when it passes, opens the
 * phone-confirmation screen. An empty field shows the required_field error. A number that is not
 * 11 characters after stripPhoneFormatting shows invalid_phone. An 11-character number hides the
 * error and starts ConfirmPhoneActivity with the stored login name and the phone text as typed.
 */
package app.sms.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.PreferencesKt;
import app.util.text.DocumentTextKt;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import br.com.garlebex.roadcardapp.ui.sms.EditPhoneActivity;

public final class PhoneSubmitListener implements View.OnClickListener {
    public final EditPhoneActivity activity;

    public PhoneSubmitListener(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditPhoneActivity activity = this.activity;
        String phone = ((EditText) activity.findViewById(R.id.edit_phone_update)).getText().toString();
        // Starts true, so only the 11-character branch clears it and lets navigation run.
        boolean hasError = true;
        TextView errorView;
        int messageId;
        if (phone.length() == 0) {
            ((TextView) activity.findViewById(R.id.txt_error_phone)).setVisibility(View.VISIBLE);
            errorView = (TextView) activity.findViewById(R.id.txt_error_phone);
            messageId = R.string.required_field;
            errorView.setText(activity.getString(messageId));
        } else if (DocumentTextKt.stripPhoneFormatting(phone).length() == 11) {
            ((TextView) activity.findViewById(R.id.txt_error_phone)).setVisibility(View.GONE);
            hasError = false;
        } else {
            ((TextView) activity.findViewById(R.id.txt_error_phone)).setVisibility(View.VISIBLE);
            errorView = (TextView) activity.findViewById(R.id.txt_error_phone);
            messageId = R.string.invalid_phone;
            errorView.setText(activity.getString(messageId));
        }
        if (!hasError) {
            ((TextView) activity.findViewById(R.id.txt_error_phone)).setVisibility(View.GONE);
            String name = PreferencesKt.getLogin(activity).getName();
            // A login without a name is passed on as an empty string rather than null.
            String userName = name == null ? "" : name;
            activity.startActivity(ConfirmPhoneActivity.Companion.newIntent(activity, Boolean.FALSE, true, userName, phone));
        }
    }
}
