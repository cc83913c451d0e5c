/*
 * Reflects the validity of the owner document number input. A true value sets the gray background
 * and hides the ownerNumberDocumentInvalid label, and a false value sets the red background and
 * shows the label. This input is also reformatted as the user types by OwnerDocumentTextWatcher.
 */
package app.ui.vehicle.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity;

import androidx.lifecycle.Observer;

public final class OwnerDocumentObserver implements Observer {
    public final VehicleDocumentResumeActivity activity;

    public OwnerDocumentObserver(VehicleDocumentResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        VehicleDocumentResumeActivity activity = this.activity;
        Boolean isValid = (Boolean) obj;
        int i = VehicleDocumentResumeActivity.DEFAULT_POSITION;
        // Only explicit true or false values reach the views. A null value causes no change, and a
        // value that is not a Boolean throws ClassCastException at the cast above.
        if (Boolean.TRUE.equals(isValid)) {
            ((EditText) activity.findViewById(R.id.ownerNumberDocumentEditText)).setBackgroundResource(R.drawable.background_input_gray);
            ((TextView) activity.findViewById(R.id.ownerNumberDocumentInvalid)).setVisibility(View.GONE);
        } else if (Boolean.FALSE.equals(isValid)) {
            ((EditText) activity.findViewById(R.id.ownerNumberDocumentEditText)).setBackgroundResource(R.drawable.background_input_red);
            ((TextView) activity.findViewById(R.id.ownerNumberDocumentInvalid)).setVisibility(View.VISIBLE);
        }
    }
}
