/*
 * Observes the looked-up driver and moves on to the SMS phone check. It pops the current fragment
 * and then starts SmsPhoneCheckActivity on top of this activity without finishing it.
 */
package app.termsofuse;

import android.content.Intent;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.sms.SmsPhoneCheckActivity;
import br.com.garlebex.roadcardapp.ui.termsofuse.TermsOfUseActivity;

public final class SmsPhoneCheckNavigator implements Observer {

    public final TermsOfUseActivity activity;

    public SmsPhoneCheckNavigator(TermsOfUseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TermsOfUseActivity activity = this.activity;
        MidDriver driver = (MidDriver) value;
        activity.popFragment();

        Intent intent = new Intent(activity, SmsPhoneCheckActivity.class);
        // A null driver, as from an unsuccessful response, still opens the screen, only with no
        // extras. With a driver, its data is passed along and sendSmsWhenOpenArgs is set to false.
        if (driver != null) {
            intent.putExtra("transientDriverData", driver);
            intent.putExtra("sendSmsWhenOpenArgs", false);
        }

        activity.startActivity(intent);
    }
}
