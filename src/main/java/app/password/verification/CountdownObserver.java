/*
 * Turns a remaining-seconds value into a wait dialog on the verification screen. A non-null count
 * is formatted as HH:MM:SS into the wait_a_few_minutes text and inflated into a new MessageDialog,
 * which is stored on the activity. A ResendTimerRunnable is then posted to the pin entry layout,
 * so it runs later on the UI thread and finds that dialog there. A null value does nothing.
 */
package app.password.verification;

import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

import java.util.Arrays;

import app.ui.dialog.MessageDialog;

public final class CountdownObserver implements Observer {
    public final CodeVerificationActivity activity;

    public CountdownObserver(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        Number number = (Integer) obj;
        if (number != null) {
            int intValue = number.intValue();
            MessageDialog messageDialog = new MessageDialog();
            String string = codeVerificationActivity.getString(R.string.wait_a_few_minutes);
            Object[] objArr = new Object[1];
            // remaining seconds as hours, minutes and seconds
            int i = intValue / 3600;
            // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
            int i2 = (intValue % 3600) / 60;
            int i3 = intValue % 60;
            objArr[0] = String.format("%02d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, 3));
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            LayoutInflater from = LayoutInflater.from(codeVerificationActivity);
            messageDialog.inflateMessage(codeVerificationActivity, format, from);
            // Stored on the activity so that ResendTimerRunnable and StartCountdownBlock can reach
            // this dialog.
            codeVerificationActivity.messageDialog = messageDialog;
            codeVerificationActivity.findViewById(R.id.entryPinCodeLayout).post(new ResendTimerRunnable(codeVerificationActivity));
        }
    }
}
