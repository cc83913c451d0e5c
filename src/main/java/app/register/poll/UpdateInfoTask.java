/*
 * Runnable that switches the processing-register screen to its informational state. The title and
 * message get the info texts, the progress bar leaves the layout and the OK button is shown.
 */
package app.register.poll;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

public final class UpdateInfoTask implements Runnable {
    public final ProcessingRegisterActivity activity;

    @Override
    public final void run() {
        ProcessingRegisterActivity activity = this.activity;
        ProcessingRegisterActivity.Companion callbacks = ProcessingRegisterActivity.Companion;
        TextView txtTitle = activity.titleView;
        // Each view reference on the activity may be null. A null view is skipped while the others
        // still update.
        if (txtTitle != null) {
            txtTitle.setText(activity.getString(R.string.title_info));
        }
        TextView txtMessage = activity.subtitleView;
        if (txtMessage != null) {
            txtMessage.setText(activity.getString(R.string.msg_info_state_register));
        }
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            // GONE rather than INVISIBLE, so the bar gives up its space in the layout.
            progressBar.setVisibility(View.GONE);
        }
        Button button = activity.okButton;
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
    }

    public UpdateInfoTask(ProcessingRegisterActivity activity) {
        this.activity = activity;
    }

}
