/*
 * Applies each posted Integer directly as the visibility of the login data container.
 */
package app.firstaccess.form;

import android.widget.LinearLayout;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LoginContainerVisibilityObserver implements Observer {

    public static void handleChange(final LoginContainerVisibilityObserver observer, final Integer visibility) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The container is looked up again on every change rather than cached.
        LinearLayout loginContainer = (LinearLayout) activity.findViewById(R.id.container_datas_login);
        // The value must be non-null and should be one of the View visibility constants, such as
        // View.VISIBLE or View.GONE, since it reaches setVisibility unchanged.
        Intrinsics.checkNotNull(visibility);
        loginContainer.setVisibility(visibility);
    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (Integer) value);
    }

    public LoginContainerVisibilityObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
