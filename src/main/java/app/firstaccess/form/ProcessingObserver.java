/*
 * Drives the loading indicator from a processing flag: true asks the activity to show loading with
 * an empty message and false, and false calls popFragment.
 */
package app.firstaccess.form;

import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ProcessingObserver implements Observer {

    public static void handleChange(final ProcessingObserver observer, final Boolean isProcessing) {
        // The field is typed as FirstAccessActivity, but only the BaseActivity methods showLoading
        // and popFragment are used here.
        BaseActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null flag throws here, so the flag must be posted as true or false.
        Intrinsics.checkNotNull(isProcessing);
        if (isProcessing) {
            activity.showLoading("", false);
        } else {
            activity.popFragment();
        }

    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (Boolean) value);
    }

    public ProcessingObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
