/*
 * Shows the door-number field's validity on the update screen by passing each observed Boolean,
 * with the number input and its invalid-message view, to the activity's setFieldValidity.
 */
package app.ui.registration.update;

import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import androidx.lifecycle.Observer;

public final class NumberDoorObserver implements Observer<Boolean>
{
    public final UpdateRegisterActivity activity;

    public NumberDoorObserver(UpdateRegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean valid)
    {
        UpdateRegisterActivity activity = this.activity;

        // Both views are fetched on each change, so the layout must hold these ids or the calls
        // return null.
        EditText numberDoorField = activity.findViewById(R.id.numberDoorEditText);
        TextView numberInvalidView = activity.findViewById(R.id.numberInvalid);

        activity.setFieldValidity(numberDoorField, numberInvalidView, valid);
    }
}
