/*
 * Reflects password validity on the form. A true value paints the password field gray and hides
 * its error text. A false value pops the top fragment, shows the error text and paints the field
 * red. The value is unboxed directly, so it is expected to be non-null.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class PasswordErrorObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public PasswordErrorObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Boolean valid = (Boolean) obj;
        if (valid) {
            ((EditText) activity.findViewById(R.id.edit_text_password))
                    .setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) activity.findViewById(R.id.txt_password_error)).setVisibility(View.GONE);
        } else {
            // As in the other field error observers, the pop happens only on invalid input and
            // before the error is drawn.
            activity.popFragment();
            ((TextView) activity.findViewById(R.id.txt_password_error)).setVisibility(View.VISIBLE);
            ((EditText) activity.findViewById(R.id.edit_text_password))
                    .setBackgroundResource(R.drawable.background_input_red);
        }
    }
}
