/*
 * Styles the phone field on the creation screen from an observed validity flag. A valid value
 * gives a gray background and hides the error text; an invalid value gives a red background and
 * shows it.
 */
package app.sms.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;
import androidx.lifecycle.Observer;

public final class CreatePhoneValidationAction implements Observer {
    public final CreatePhoneActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CreatePhoneActivity activity = this.activity;
        Boolean valid = (Boolean) obj;
        TextView view;
        int visibility;
        if (Boolean.TRUE.equals(valid)) {
            ((EditText) activity.findViewById(R.id.edit_phone)).setBackgroundResource(R.drawable.background_input_gray);
            view = (TextView) activity.findViewById(R.id.txt_error_phone);
            visibility = View.GONE;
        } else {
            // A null value returns early and leaves the field and the error text as they were.
            if (!Boolean.FALSE.equals(valid)) {
                return;
            }
            ((EditText) activity.findViewById(R.id.edit_phone)).setBackgroundResource(R.drawable.background_input_red);
            view = (TextView) activity.findViewById(R.id.txt_error_phone);
            visibility = View.VISIBLE;
        }
        // Both branches target the same txt_error_phone view and differ only in the visibility
        // chosen.
        view.setVisibility(visibility);
    }

    public CreatePhoneValidationAction(CreatePhoneActivity createPhoneActivity) {
        this.activity = createPhoneActivity;
    }
}
