/*
 * Closes the update screen when the bound view is clicked, by calling finish on the activity it
 * was built with; nothing is saved.
 */
package app.ui.registration.update;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.registration.updateregister.UpdateRegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final UpdateRegisterActivity activity;

    public CloseClickListener(UpdateRegisterActivity updateRegisterActivity) {
        this.activity = updateRegisterActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateRegisterActivity updateRegisterActivity = this.activity;
        UpdateRegisterActivity.Companion companion = UpdateRegisterActivity.Companion;
        Intrinsics.checkNotNullParameter(updateRegisterActivity, "this$0");
        // No result is set here, so the caller gets whatever result was last set, which defaults
        // to RESULT_CANCELED.
        updateRegisterActivity.finish();
    }
}
