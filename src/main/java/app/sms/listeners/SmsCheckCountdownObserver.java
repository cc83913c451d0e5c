/*
 * Turns an observed remaining-seconds value into the wait dialog of the SMS-check screen. The
 * value is formatted as HH:MM:SS into wait_a_few_minutes and inflated into a new MessageDialog.
 * The dialog is stored as the activity's pinHelper, which CountdownStarter later reads and
 * refreshes. A DelayedCheckRunnable is then posted to confirmPhoneLayout. A null value does
 * nothing.
 */
package app.sms.listeners;

import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

import java.util.Arrays;

public final class SmsCheckCountdownObserver implements Observer<Object> {
    public final SmsCheckActivity activity;

    public SmsCheckCountdownObserver(SmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SmsCheckActivity activity = this.activity;
        Integer remaining = (Integer) obj;
        if (remaining != null) {
            int totalSeconds = remaining.intValue();
            MessageDialog messageDialog = new MessageDialog();
            String string = activity.getString(R.string.wait_a_few_minutes);
            Object[] args = new Object[1];
            int hours = totalSeconds / 3600;
            int minutes = totalSeconds % 3600 / 60;
            int seconds = totalSeconds % 60;
            args[0] = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
            String message = String.format(string, Arrays.copyOf(args, 1));
            LayoutInflater inflater = LayoutInflater.from(activity);
            messageDialog.inflateMessage(activity, message, inflater);
            // Storing the dialog is what lets CountdownStarter find it, since that starter
            // schedules nothing while pinHelper is null.
            activity.pinHelper = messageDialog;
            activity.findViewById(R.id.confirmPhoneLayout).post(new DelayedCheckRunnable(activity));
        }
    }
}
