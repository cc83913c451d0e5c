/*
 * Runnable that opens the login activity from the processing-register activity and then finishes
 * that activity. As a result, Back does not return to the processing screen.
 */
package app.register.poll;

import android.app.Activity;
import android.content.Intent;

import br.com.garlebex.roadcardapp.ui.login.LoginActivity;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

public final class NavigateToLoginTask implements Runnable {
    public final ProcessingRegisterActivity activity;

    @Override
    public final void run() {
        Activity activity = this.activity;
        ProcessingRegisterActivity.Companion callbacks = ProcessingRegisterActivity.Companion;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    public NavigateToLoginTask(ProcessingRegisterActivity activity) {
        this.activity = activity;
    }

}
