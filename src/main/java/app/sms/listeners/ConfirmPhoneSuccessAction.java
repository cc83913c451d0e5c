/*
 * Reacts to a successful SMS request on the phone confirmation screen by opening the code
 * confirmation screen, passing the phone and the restriction flag as extras.
 */
package app.sms.listeners;

import android.content.Intent;
import android.widget.Toast;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmPhoneActivity;
import androidx.lifecycle.Observer;

public final class ConfirmPhoneSuccessAction implements Observer {
    public final ConfirmPhoneActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ConfirmPhoneActivity activity = this.activity;
        Boolean success = (Boolean) obj;
        // A false value does nothing, leaving the user on the current screen.
        if (success) {
            // The toast appears only when the activity's counter reports expiry, as checked with
            // isExpired(false).
            if (activity.counterTime.isExpired(false)) {
                Toast.makeText(activity, R.string.sms_sent_successfully, Toast.LENGTH_LONG).show();
            }
            Boolean moreRestricted = activity.alreadyRegistered;
            String phone = activity.phone;
            Intent intent = new Intent(activity, ConfirmCodeActivity.class);
            intent.putExtra("moreRestrictedArgs", moreRestricted);
            // With a null phone, neither phoneParam nor sendSmsWhenOpenArgs is added, so
            // ConfirmCodeActivity receives only moreRestrictedArgs.
            if (phone != null) {
                intent.putExtra("phoneParam", phone);
                intent.putExtra("sendSmsWhenOpenArgs", false);
            }
            activity.startActivity(intent);
        }
    }

    public ConfirmPhoneSuccessAction(ConfirmPhoneActivity confirmPhoneActivity) {
        this.activity = confirmPhoneActivity;
    }
}
