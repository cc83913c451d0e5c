/*
 * Handles the delete key on the pin fields of the verification screen. Only key-down events are
 * acted on. When the current pin field has text, that field is cleared and focused and pinIndex
 * steps back by one. Returning false in every case leaves the event to the view's normal handling.
 */
package app.password.verification;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

public final class PinKeyListener implements View.OnKeyListener {
    public final CodeVerificationActivity activity;

    public PinKeyListener(CodeVerificationActivity codeVerificationActivity) {
        this.activity = codeVerificationActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        CodeVerificationActivity codeVerificationActivity = this.activity;
        // 0 is KeyEvent.ACTION_DOWN, so the key-up event of the same press is ignored.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        // on delete, clear the current pin digit and step back
        if (i == 67) {
            try {
                EditText editText = codeVerificationActivity.txtPin[codeVerificationActivity.pinIndex];
                if (editText.getText().toString().length() > 0) {
                    editText.setText("");
                    editText.requestFocus();
                    codeVerificationActivity.pinIndex--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
