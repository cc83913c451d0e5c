/*
 * Handles the delete key for the PIN inputs of the SMS check screen, clearing the digit at the
 * activity's shared pinCursor and moving that cursor back one place.
 */
package app.sms.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;

public final class PinBackspaceKeyListener implements View.OnKeyListener {
    public final SmsCheckActivity activity;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        SmsCheckActivity activity = this.activity;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            try {
                // clear the current pin digit and step back to the previous one
                EditText text = activity.txtPin[activity.pinCursor];
                // An already empty digit is left alone, and the cursor does not move.
                if (text.getText().toString().length() > 0) {
                    text.setText("");
                    text.requestFocus();
                    activity.pinCursor--;
                }
                return false;
            } catch (Exception e) {
                // Any exception, such as an index outside txtPin, is swallowed; every path returns
                // false, so the key event is never consumed.
                return false;
            }
        }
        return false;
    }

    public PinBackspaceKeyListener(SmsCheckActivity smsCheckActivity) {
        this.activity = smsCheckActivity;
    }
}
