/*
 * Shows the CEP field's validity on the update screen by handing each observed Boolean, with the
 * CEP input and its invalid-message view, to the activity's setFieldValidity.
 */
package app.ui.registration.update;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import androidx.lifecycle.Observer;

public final class CepObserver implements Observer<Boolean>
{
    public final UpdateRegisterActivity activity;

    public CepObserver(UpdateRegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean valid)
    {
        UpdateRegisterActivity activity = this.activity;

        // The views are looked up on every change, so the activity's layout must contain both ids
        // or findViewById returns null.
        EditText cepField = activity.findViewById(R.id.cepEditText);
        TextView cepInvalidView = activity.findViewById(R.id.cepInvalid);

        activity.setFieldValidity(cepField, cepInvalidView, valid);
    }
}
