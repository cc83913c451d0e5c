/*
 * Reacts to a blocked-user flag on the first-access screen: a true value shows an alert dialog
 * built from string resources, and false does nothing.
 */
package app.firstaccess.form;

import android.app.Activity;

import app.ui.dialog.AlertDialogHelper;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class BlockedUserObserver implements Observer {

    public static void handleChange(final BlockedUserObserver observer, final Boolean block) {
        FirstAccessActivity activity = observer.activity;
        r.u.g<Object>[] properties = FirstAccessActivity.delegatedProperties;

        Intrinsics.checkNotNullParameter((Activity) activity, "this$0");
        // A null value fails this check before the unboxing in the if, so the observed LiveData
        // must hold only true or false.
        Intrinsics.checkNotNullExpressionValue(block, "blocked");
        if (block) {
            String message = activity.getString(R.string.message_user_blocked);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_user_blocked)");
            // The dialog gets the attention title, the blocked message, 0, the OK and back labels,
            // null, true and false, and its button handling goes to a new NoOpCallback.
            AlertDialogHelper.show((Activity) activity, new AlertDialogHelper.AlertDialogConfig(activity.getString(R.string.atention), message, 0, activity.getString(R.string.ok_button), activity.getString(R.string.back_button), null, true, false), new NoOpCallback());
        }
    }

    @Override
    public final void onChanged(Object value) {
        handleChange(this, (Boolean) value);
    }

    public BlockedUserObserver(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
