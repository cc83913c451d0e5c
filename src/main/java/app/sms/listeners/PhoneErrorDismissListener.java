/*
 * Click listener that hides the phone error text on the edit-phone screen by setting
 * txt_error_phone to GONE, whatever view was clicked.
 */
package app.sms.listeners;

import android.view.View;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.EditPhoneActivity;

public final class PhoneErrorDismissListener implements View.OnClickListener {
    public final EditPhoneActivity activity;

    public PhoneErrorDismissListener(EditPhoneActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        ((TextView) this.activity.findViewById(R.id.txt_error_phone)).setVisibility(View.GONE);
    }
}
