/*
 * Handles a tap on the resend control of the confirm-code screen. It requests a new SMS code for
 * the activity's phone, passes a new StartResendTimerFunction to i.c.a.b.a, and shows the pin
 * entry layout again in place of the resend layout once the countdown has expired.
 */
package app.sms.listeners;

import android.view.View;
import android.widget.LinearLayout;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

public final class ConfirmCodeResendListener implements View.OnClickListener {
    public final ConfirmCodeActivity activity;

    public ConfirmCodeResendListener(ConfirmCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ConfirmCodeActivity activity = this.activity;
        String str = activity.phone;
        // With no phone stored, no code is requested, but the timer call and the layout check
        // still run.
        if (str != null) {
            activity.getViewModel().requestSmsCode(str);
        }
        i.c.a.b.a(activity, null, new StartResendTimerFunction(activity), 1);
        if (activity.countdown.isExpired(false)) {
            ((LinearLayout) activity.findViewById(R.id.pincode_layout)).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.sendSmsAgainLayout).setVisibility(View.GONE);
        }
    }
}
