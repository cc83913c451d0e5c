/*
 * Shows or clears the validation error for the responsible-person CPF field: true gives the input
 * a gray background and hides the error text, while false gives it a red background and shows the
 * error text.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class CpfValidObserver implements Observer {

    public static void handleChange(final CpfValidObserver observer, final Boolean isCpfValid) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here, so the view model must post only true or false; LoginCallback
        // posts true on a successful login response.
        Intrinsics.checkNotNull(isCpfValid);
        TextView errorText;
        // Each branch looks up both views again through findViewById, so the activity's layout
        // must contain both ids.
        if (isCpfValid) {
            ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf)).setBackgroundResource(R.drawable.background_input_gray);
            errorText = (TextView) activity.findViewById(R.id.txt_cpf_error);
            errorText.setVisibility(View.GONE);
        } else {
            ((EditText) activity.findViewById(R.id.edit_text_responsible_cpf)).setBackgroundResource(R.drawable.background_input_red);
            errorText = (TextView) activity.findViewById(R.id.txt_cpf_error);
            errorText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (Boolean) value);
    }

    public CpfValidObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
