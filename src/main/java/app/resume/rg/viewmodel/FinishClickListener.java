/*
 * On click, sets the activity result to -1, which is Activity.RESULT_OK, and closes the activity,
 * so the caller receives a success result.
 */
package app.resume.rg.viewmodel;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

final public class FinishClickListener implements View.OnClickListener {

    public final DriverLicenseResumeActivity activity;

    public FinishClickListener(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Activity activity = this.activity;
        activity.setResult(-1);
        activity.finish();
    }
}
