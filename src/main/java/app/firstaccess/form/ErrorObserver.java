/*
 * Turns error values from the first-access flow into user feedback: a null value means invalid
 * credentials and shows a long toast, while a real throwable opens the activity's generic error
 * screen.
 */
package app.firstaccess.form;

import android.widget.Toast;

import p.a.a.a.b2.error.PrimaryIOException;
import app.ui.base.BaseActivity;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.ProblemType;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ErrorObserver implements Observer {

    public static void handleChange(final ErrorObserver observer, final Throwable throwable) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Null is a signal here, not a missing value; LoginCallback posts null to errorLiveData on
        // a 400 response.
        if (throwable == null) {
            Toast.makeText(activity, activity.getString(R.string.user_or_password_invalid_for_first_access), Toast.LENGTH_LONG).show();
        } else {
            // A PrimaryIOException maps to a network problem. Any other throwable maps to a server
            // error, such as the Throwable that MidDriverCallback posts for a status of 500 or
            // more.
            activity.showGenericError(throwable instanceof PrimaryIOException ? ProblemType.Network : ProblemType.ServerError, null);
        }

    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (Throwable) value);
    }

    public ErrorObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
