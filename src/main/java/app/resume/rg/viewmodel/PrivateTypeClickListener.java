/*
 * On click, opens the main screen in its private home mode. DriverDataObserver attaches this
 * listener to the success dialog it shows after a driver is saved.
 */
package app.resume.rg.viewmodel;

import android.view.View;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import app.ui.base.BaseActivity;

final public class PrivateTypeClickListener implements View.OnClickListener {

    public final DriverLicenseResumeActivity activity;

    public PrivateTypeClickListener(DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity activity = this.activity;
        activity.openMainActivity(activity, HomeType.Private);
    }
}
