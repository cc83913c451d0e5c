/*
 * Shows or clears the name-field error on the create-phone screen from an observed Boolean. True
 * paints edit_name with the gray background and hides txt_error_name. False paints it red and
 * shows the error.
 */
package app.sms.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.sms.CreatePhoneActivity;

public final class NameErrorObserver implements Observer<Object> {
    public final CreatePhoneActivity activity;
    public NameErrorObserver(CreatePhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object obj) {
        CreatePhoneActivity activity = this.activity;
        // Any posted value other than a Boolean or null fails this cast with ClassCastException.
        Boolean valid = (Boolean) obj;
        TextView errorView;
        int visibility;
        if (Boolean.TRUE.equals(valid)) {
            ((EditText) activity.findViewById(R.id.edit_name)).setBackgroundResource(R.drawable.background_input_gray);
            errorView = (TextView) activity.findViewById(R.id.txt_error_name);
            visibility = View.GONE;
        } else {
            // A null value leaves the field untouched
            if (!Boolean.FALSE.equals(valid)) {
                return;
            }
            ((EditText) activity.findViewById(R.id.edit_name)).setBackgroundResource(R.drawable.background_input_red);
            errorView = (TextView) activity.findViewById(R.id.txt_error_name);
            visibility = View.VISIBLE;
        }
        // The single setVisibility call serves both branches, which only pick the view and the
        // value.
        errorView.setVisibility(visibility);
    }
}
