/*
 * On click, closes the activity's current message dialog, hides the data containers and makes the
 * buttons visible again.
 */
package app.firstaccess.form;

import android.view.View;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FirstAccessRetryClickListener implements View.OnClickListener {

    public static void handleClick(final FirstAccessActivity activity, final View v) {
        r.u.g<Object>[] accessDelegates = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MessageDialog messageDialog = activity.messageDialog;
        // messageDialog must already be set when this fires; if it is null, this check throws
        // before dismiss and the views are left unchanged.
        Intrinsics.checkNotNull(messageDialog);
        messageDialog.dismiss();
        activity.hideDataContainers();
        activity.setButtonsVisible(true);
    }

    @Override
    public final void onClick(final View v) {
        handleClick(this.activity, v);
    }

    public FirstAccessRetryClickListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
