/*
 * Closes the activity with a result when the bound view is clicked.
 */
package app.ui.vehicle.resume;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity;

public final class DoneClickListener implements View.OnClickListener {
    public final VehicleDocumentResumeActivity activity;

    public DoneClickListener(VehicleDocumentResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VehicleDocumentResumeActivity activity = this.activity;
        int i = VehicleDocumentResumeActivity.DEFAULT_POSITION;
        // -1 is Activity.RESULT_OK. The result has to be set before finish() so that it is
        // delivered to the activity that started this one.
        activity.setResult(-1);
        activity.finish();
    }
}
