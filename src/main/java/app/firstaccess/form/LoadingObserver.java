/*
 * Forwards each loading flag from the first-access view model straight to setButtonsVisible on the
 * activity.
 */
package app.firstaccess.form;

import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {

    public static void handleChange(final LoadingObserver observer, final Boolean isLoading) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null flag throws here, so only true or false may be posted; true passes true to
        // setButtonsVisible and false passes false.
        Intrinsics.checkNotNull(isLoading);
        activity.setButtonsVisible(isLoading);

    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (Boolean) value);
    }

    public LoadingObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
