/*
 * Update prompt built on MessageDialog. setupButtons shows or hides the not-now button according
 * to the version response's message lock, wires the open-APK button, and shows the dialog if it is
 * not already showing. sendVersionResponse, notNowButton and the inflated layout must be set
 * first, or setupButtons throws.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialog extends app.ui.dialog.MessageDialog {
    public SendVersionResponse sendVersionResponse;
    public AppCompatButton notNowButton;

    public final void setupButtons() {
        SendVersionResponse sendVersionResponse = this.sendVersionResponse;
        if (sendVersionResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendVersionResponse");
            throw null;
        } else if (sendVersionResponse.getMessageLock() == 'N') {
            // The "not now" button is only offered when the message lock is 'N'
            AppCompatButton appCompatButton = this.notNowButton;
            if (appCompatButton != null) {
                appCompatButton.setVisibility(View.VISIBLE);
                appCompatButton.setOnClickListener(new NotNowListener(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notNowButton");
                throw null;
            }
        } else {
            AppCompatButton appCompatButton2 = this.notNowButton;
            if (appCompatButton2 != null) {
                // Any lock value other than 'N' hides the button, leaving the open-APK action as
                // the only way on.
                appCompatButton2.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notNowButton");
                throw null;
            }
        }

        ((AppCompatButton) getDialogView().findViewById(R.id.openApkButton)).setOnClickListener(new OpenApkListener(this));
        // Because showDialog always creates a new AlertDialog, this check keeps a second one from
        // being stacked on a dialog that is already visible.
        if (!isShowing()) {
            showDialog();
        }

    }
}
