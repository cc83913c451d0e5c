/*
 * Click handler that finishes the processing-register activity it was built with, closing that
 * screen. It does nothing else on each click.
 */
package app.register.poll;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final ProcessingRegisterActivity activity;

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        ProcessingRegisterActivity.Companion _callbacks = ProcessingRegisterActivity.Companion;
        activity.finish();
    }

    public FinishClickListener(ProcessingRegisterActivity activity) {
        this.activity = activity;
    }

}
