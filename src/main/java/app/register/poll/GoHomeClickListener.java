/*
 * Click handler that closes the dialog and sends the user to the main screen as a fresh task with
 * the public home type. It then finishes the processing-register activity.
 */
package app.register.poll;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import br.com.garlebex.roadcardapp.data.model.HomeType;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

public final class GoHomeClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final ProcessingRegisterActivity activity;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        ProcessingRegisterActivity.Companion callbacks = ProcessingRegisterActivity.Companion;
        // Dismissed before the activity finishes, so the dialog's window does not outlive its
        // activity.
        dialog.dismiss();
        // mask 2: the boolean argument takes its default value
        Intent intent = MainActivity.Companion.createIntentWithDefaults(MainActivity.Companion, activity, false, 2);
        // new task, clearing the existing back stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The home type travels as its enum constant name, so the receiver must read homeTypeParam
        // as a String.
        intent.putExtra("homeTypeParam", HomeType.Public.name());
        activity.startActivity(intent);
        // finish also ends this screen explicitly, after the main screen has been requested.
        activity.finish();
    }

    public GoHomeClickListener(Dialog dialog, ProcessingRegisterActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

}
