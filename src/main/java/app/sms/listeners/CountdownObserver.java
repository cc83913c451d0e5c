/*
 * Shows the wait-before-resending state on the confirm-code screen for each non-null
 * remaining-seconds value. Each value builds a new MessageDialog with the time as hours, minutes
 * and seconds, and stores it on the activity as codeRequester. It then hides the pin entry layout,
 * shows the resend layout and writes the phone number into it. A null value changes nothing.
 */
package app.sms.listeners;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

import java.util.Arrays;

public final class CountdownObserver implements Observer<Object> {

    public final ConfirmCodeActivity activity;

    @Override
    public final void onChanged(Object object) {
        ConfirmCodeActivity this$0 = activity;
        Integer remainingSeconds = (Integer) object;
        if (remainingSeconds != null) {
            int intValue = remainingSeconds.intValue();
            MessageDialog messageDialog = new MessageDialog();
            String string = this$0.getString(R.string.wait_a_few_minutes);
            // Splits the seconds into zero-padded fields, e.g. 3725 gives 3725/3600=1,
            // 3725%3600/60=2 and 3725%60=5, shown as 01:02:05.
            String duration = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(intValue / 3600), Integer.valueOf(intValue % 3600 / 60), Integer.valueOf(intValue % 60)}, 3));
            String message = String.format(string, Arrays.copyOf(new Object[]{duration}, 1));
            LayoutInflater from = LayoutInflater.from(this$0);
            messageDialog.inflateMessage(this$0, message, from);
            this$0.codeRequester = messageDialog;
            // Only when MessageDialog reports it is not showing is the dialog configured with
            // defaults and a StartResendTimerFunction passed to i.c.a.b.a; the layout swap below
            // runs either way.
            if (!messageDialog.isShowing()) {
                MessageDialog.configure$default(messageDialog, null, null, false, 7, null);
                i.c.a.b.a(this$0, null, new StartResendTimerFunction(this$0), 1);
            }
            ((LinearLayout) this$0.findViewById(R.id.pincode_layout)).setVisibility(View.GONE);
            this$0.findViewById(R.id.sendSmsAgainLayout).setVisibility(View.VISIBLE);
            ((TextView) this$0.findViewById(R.id.cellphoneNumberTextView)).setText(this$0.phone);
        }
    }

    public CountdownObserver(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }
}
