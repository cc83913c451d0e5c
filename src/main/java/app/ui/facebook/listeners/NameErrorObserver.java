/*
 * Mirrors the full-name validity flag on the form. A true value paints the name field gray and
 * hides its error text. A false value pops the top fragment, paints the field red and shows the
 * error text. Each branch only picks the error view and its visibility, and one setVisibility call
 * applies them at the end.
 */
package app.ui.facebook.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.facebook.LoginFromFacebookActivity;

public final class NameErrorObserver implements Observer {
    public final LoginFromFacebookActivity activity;

    public NameErrorObserver(LoginFromFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFromFacebookActivity activity = this.activity;
        Boolean valid = (Boolean) obj;
        TextView errorView;
        int visibility;
        if (valid) {
            ((EditText) activity.findViewById(R.id.completedNameEditText))
                    .setBackgroundResource(R.drawable.background_input_gray);
            errorView = (TextView) activity.findViewById(R.id.txt_name_error);
            visibility = View.GONE;
        } else {
            // Only the invalid branch pops, so a valid result leaves any open fragment in place.
            activity.popFragment();
            ((EditText) activity.findViewById(R.id.completedNameEditText))
                    .setBackgroundResource(R.drawable.background_input_red);
            errorView = (TextView) activity.findViewById(R.id.txt_name_error);
            visibility = View.VISIBLE;
        }
        errorView.setVisibility(visibility);
    }
}
