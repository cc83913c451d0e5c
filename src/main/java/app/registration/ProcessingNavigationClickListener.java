/*
 * Leaves the registration confirmation for the processing-registration screen. It closes the
 * dialog its button belongs to, opens ProcessingRegisterActivity as the root of a fresh task and
 * finishes the current activity.
 */
package app.registration;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;
import br.com.garlebex.roadcardapp.ui.registration.ConfirmRegistrationActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link View.OnClickListener} for Processing Navigation click event in {@link ConfirmRegistrationActivity}.
 */
public final class ProcessingNavigationClickListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final ConfirmRegistrationActivity activity;

    public ProcessingNavigationClickListener(MessageDialog dialog, ConfirmRegistrationActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog dialog = this.dialog;
        ConfirmRegistrationActivity activity = this.activity;
        ConfirmRegistrationActivity.Companion companion = ConfirmRegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before navigating, so it is not left attached to an activity
        // that is about to finish.
        dialog.dismiss();
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = ProcessingRegisterActivity.Companion.newIntent(activity);
        // Start in a new task, clearing the existing one
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // finish closes this activity at once rather than relying on the task clear alone.
        activity.finish();
    }
}
