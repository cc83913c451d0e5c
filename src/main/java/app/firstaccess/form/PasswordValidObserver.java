/*
 * Shows or clears the password field's validation error: true gives the input a gray background
 * and hides the error text, while false shows the error text and gives the input a red background.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class PasswordValidObserver implements Observer {

    public static void handleChange(final PasswordValidObserver observer, final Boolean isPasswordValid) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here, so the view model must post only true or false; LoginCallback
        // posts true on a successful login response.
        Intrinsics.checkNotNull(isPasswordValid);
        TextView errorText;
        if (isPasswordValid) {
            ((EditText) activity.findViewById(R.id.edit_text_password)).setBackgroundResource(R.drawable.background_input_gray);
            errorText = (TextView) activity.findViewById(R.id.txt_password_error);
            errorText.setVisibility(View.GONE);
        } else {
            // The false branch shows the error text before changing the background, the reverse of
            // the CPF observer's order; both steps run in the same call.
            errorText = (TextView) activity.findViewById(R.id.txt_password_error);
            errorText.setVisibility(View.VISIBLE);
            ((EditText) activity.findViewById(R.id.edit_text_password)).setBackgroundResource(R.drawable.background_input_red);
        }

    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (Boolean) value);
    }

    public PasswordValidObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
