package app.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import androidx.lifecycle.Observer;

/**
 * Applies a password field's visibility flag: true shows the typed text and offers to hide it,
 * false masks it and offers to show it. The cursor stays at the end of the text.
 */
public final class PasswordVisibilityObserver implements Observer<Boolean> {
    public final EditText passwordField;
    public final TextView toggleLabel;

    public PasswordVisibilityObserver(EditText passwordField, TextView toggleLabel) {
        this.passwordField = passwordField;
        this.toggleLabel = toggleLabel;
    }

    @Override
    public final void onChanged(Boolean visible) {
        if (Boolean.TRUE.equals(visible)) {
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleLabel.setText(R.string.hide_password);
        } else {
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            toggleLabel.setText(R.string.show_password);
        }
        passwordField.setSelection(passwordField.getText().length());
    }
}
