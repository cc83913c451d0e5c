/*
 * Builds the update dialog from a version-check reply and decides whether to show it. It inflates
 * the version-control layout into an UpdateDialog, fills the title and subtitle from the reply and
 * stores the not-now button on the dialog. setupButtons is the step the show decision guards. For
 * replies without message lock 'S', a first-time flag and a skip counter in shared preferences
 * decide whether that call happens; with 'S' it is called every time. VersionObserver posts this
 * runnable, so it runs on the UI thread.
 */
package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.SendVersionResponse;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import app.ui.dialog.UpdateDialog;

public final class VersionDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final SendVersionResponse sendVersionResponse;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        SendVersionResponse versionResponse = this.sendVersionResponse;
        MainActivity.Companion companion = MainActivity.Companion;
        UpdateDialog updateDialog = new UpdateDialog();
        Context context = mainActivity;
        updateDialog.sendVersionResponse = versionResponse;
        // Inflated with a null parent and attach set to false, so the view is handed to the dialog
        // unattached.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_version_control, null, false);
        updateDialog.setDialogView(inflate);
        updateDialog.setContext(context);
        View findViewById = updateDialog.getDialogView().findViewById(R.id.notNowButton);
        updateDialog.notNowButton = (AppCompatButton) findViewById;
        ((TextView) updateDialog.getDialogView().findViewById(R.id.dialogTitleTextView)).setText(versionResponse.getTitle());
        ((TextView) updateDialog.getDialogView().findViewById(R.id.dialogSubtitleTextView)).setText(versionResponse.getContent());
        SendVersionResponse sendVersionResponse2 = updateDialog.sendVersionResponse;
        // Unless the update is mandatory, the dialog shows the first time and then once every 16 checks.
        if (sendVersionResponse2.getMessageLock() != 'S') {
            Context context2 = updateDialog.getContext();
            // On the first non-mandatory reply the flag is absent and reads false, so the dialog
            // is set up and the flag stored; the skip counter is not touched on this path.
            if (!context2.getSharedPreferences("com.roadcard.android.prefs", 0).getBoolean("prefs_display_update_first_time", false)) {
                updateDialog.setupButtons();
                Context context3 = updateDialog.getContext();
                context3.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putBoolean("prefs_display_update_first_time", true).apply();
                return;
            }
            Context context4 = updateDialog.getContext();
            // Trace after the first show: the next fifteen checks read 0 to 14, store one higher
            // each time and show nothing. The sixteenth reads 15, resets the counter to 0 and
            // falls through to setupButtons.
            int i = context4.getSharedPreferences("com.roadcard.android.prefs", 0).getInt("prefs_display_times_skipped", 0);
            if (i < 15) {
                Context context5 = updateDialog.getContext();
                context5.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putInt("prefs_display_times_skipped", i + 1).apply();
                return;
            }
            Context context6 = updateDialog.getContext();
            context6.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putInt("prefs_display_times_skipped", 0).apply();
        }
        // Reached for every 'S' reply and for each sixteenth non-mandatory check.
        updateDialog.setupButtons();
    }

    public VersionDialogRunnable(MainActivity activity, SendVersionResponse sendVersionResponse) {
        this.activity = activity;
        this.sendVersionResponse = sendVersionResponse;
    }
}
