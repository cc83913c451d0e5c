/*
 * Shows a loading indicator with an empty message while the flag is true, and pops the top
 * fragment once it turns false.
 */
package app.resume.rg.viewmodel;

import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;

final public class LoadingObserver implements Observer {

    public final DriverLicenseResumeActivity activity;

    public LoadingObserver(final DriverLicenseResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object isLoading) {
        final BaseActivity activity = this.activity;
        Boolean isLoadingBoolean = (Boolean) isLoading;
        // A null value throws when unboxed, so the source must emit true or false.
        if (isLoadingBoolean.booleanValue())
            activity.showLoading("", false);
        else activity.popFragment();
    }
}
