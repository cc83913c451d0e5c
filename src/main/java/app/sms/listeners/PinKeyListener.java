/*
 * Key listener for the pin fields of the confirm-code screen. On key down of the delete key, it
 * clears the field at the activity's focusIndex and moves focusIndex back by one. It always
 * returns false, so every key event still goes on to the default handling.
 */
package app.sms.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PinKeyListener implements View.OnKeyListener {

    public final ConfirmCodeActivity activity;

    public PinKeyListener(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ConfirmCodeActivity this$0 = this.activity;
        boolean hasText = false;
        // Delete key pressed: clear the current pin field and move back one position.
        if (keyEvent.getAction() == 0 && keyCode == 67) {
            try {
                EditText[] pinFields2 = this$0.txtPin;
                if (pinFields2 != null) {
                    EditText editText = pinFields2[this$0.focusIndex];
                    // An empty field is left as it is and focusIndex does not move.
                    if (editText.getText().toString().length() > 0) {
                        hasText = true;
                    }
                    if (hasText) {
                        editText.setText("");
                        editText.requestFocus();
                        this$0.focusIndex--;
                    }
                } else {
                    // Reached only when txtPin has not been set up yet; the thrown exception is
                    // caught below.
                    Intrinsics.throwUninitializedPropertyAccessException("txtPin");
                    throw null;
                }
            } catch (Exception e) {
                // Any exception, such as an index outside txtPin, is swallowed, and the key is
                // reported as unhandled.
                return false;
            }
        }
        return false;
    }
}
