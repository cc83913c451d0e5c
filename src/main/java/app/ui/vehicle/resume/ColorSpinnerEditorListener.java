/*
 * Turns a keyboard editor action in a text field into a click on the vehicle colors spinner, so
 * that the action moves the user straight to choosing a color.
 */
package app.ui.vehicle.resume;

import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity;

public final class ColorSpinnerEditorListener implements TextView.OnEditorActionListener {
    public final VehicleDocumentResumeActivity activity;

    public ColorSpinnerEditorListener(VehicleDocumentResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent event) {
        // Only action id 5 is handled. For any other id, returning false leaves the event
        // unconsumed so the default handling still runs.
        if (id != 5) {
            return false;
        }
        ((Spinner) this.activity.findViewById(R.id.vehicle_colors_spinner)).performClick();
        // Returning true marks the action as consumed.
        return true;
    }
}
