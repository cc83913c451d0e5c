/*
 * Click handler that closes the open message dialog, hides the password data container and passes
 * false to setButtonsVisible.
 */
package app.firstaccess.form;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.firstaccess.FirstAccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HidePasswordClickListener implements View.OnClickListener {

    public static void handleClick(final FirstAccessActivity activity, final View v) {
        r.u.g<Object>[] accessDelegate = FirstAccessActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MessageDialog messageDialog = activity.messageDialog;
        // A showing dialog is assumed; if messageDialog is null, the check throws and the
        // container stays as it was.
        Intrinsics.checkNotNull(messageDialog);
        messageDialog.dismiss();
        ((LinearLayout) activity.findViewById(R.id.container_datas_password)).setVisibility(View.GONE);
        // The retry listener passes true at this step, while this one passes false.
        activity.setButtonsVisible(false);
    }

    @Override
    public final void onClick(final View v) {
        handleClick(this.activity, v);
    }

    public HidePasswordClickListener(FirstAccessActivity activity) {
        super();
        this.activity = activity;
    }

    public final FirstAccessActivity activity;
}
