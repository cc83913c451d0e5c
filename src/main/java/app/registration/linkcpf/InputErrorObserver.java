/*
 * Renders the input validity flag on the link screen. True hides the shared error text and paints
 * the generic and number fields gray; false shows the error and paints both fields red.
 */
package app.registration.linkcpf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

import androidx.lifecycle.Observer;

public final class InputErrorObserver implements Observer {
    public final LinkCpfToCnpjActivity activity;

    public InputErrorObserver(LinkCpfToCnpjActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Activity activity = this.activity;
        // A null value throws NullPointerException when unboxed, so only true or false may be
        // posted.
        Boolean valid = (Boolean)value;
        // Both fields are restyled together, including the number field on screens where only the
        // generic input is in use.
        if(valid.booleanValue()) {
            ((TextView)activity.findViewById(R.id.txt_link_error_generic)).setVisibility(View.GONE);
            ((EditText)activity.findViewById(R.id.edt_link_input_generic)).setBackgroundResource(R.drawable.background_input_gray);
            ((EditText)activity.findViewById(R.id.edt_link_input_number)).setBackgroundResource(R.drawable.background_input_gray);
        }else {
            ((TextView)activity.findViewById(R.id.txt_link_error_generic)).setVisibility(View.VISIBLE);
            ((EditText)activity.findViewById(R.id.edt_link_input_generic)).setBackgroundResource(R.drawable.background_input_red);
            ((EditText)activity.findViewById(R.id.edt_link_input_number)).setBackgroundResource(R.drawable.background_input_red);
        }
    }
}
