/*
 * Turns results from activities started for a result into a success message dialog over the given
 * activity. onActivityResult accepts only RESULT_OK, picks the text by request code and passes it
 * to showMessageDialog, which builds a MessageDialog whose button dismisses it.
 */
package app.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.ui.dialog.MessageDialog;

import br.com.garlebex.roadcardapp.R;

public final class ActivityResultHelper {
    public final Activity activity;

    public ActivityResultHelper(Activity activity) {
        this.activity = activity;
    }

    public interface ResultCallback {
        void onFinished();
    }

    /**
     * Request code 2 matches the code the document click listeners pass to startActivityForResult.
     * The callback runs only for code 2 with a non-empty message, never for code 4.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data, ResultCallback onFinished) {
        if (activity == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // For code 2 the text comes from the returned intent's extra; a null or empty
                // extra shows nothing and skips the callback.
                String responseSendInformation = data.getStringExtra("mainMoreOptionsNav");

                if (responseSendInformation != null && !responseSendInformation.isEmpty()) {
                    showMessageDialog(responseSendInformation);
                    onFinished.onFinished();
                }
            } else if (requestCode == 4) {
                // Code 4 carries no text of its own, so a fixed success string resource is shown.
                String responseSendInformation = activity.getString(R.string.data_updated_with_success);
                showMessageDialog(responseSendInformation);
            }
        }
    }

    public final void showMessageDialog(String message) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.isShown();
                    // The dialog uses the success layout and is configured with a
                    // DialogDismissListener so its button closes it.
                    MessageDialog dialog = new MessageDialog();
                    dialog.inflateSuccessMessage(
                            activity,
                            message,
                            LayoutInflater.from(activity)
                    );
                    MessageDialog.configure$default(dialog, new DialogDismissListener(dialog), null, false, 6, null);
                }
            }
        }
    }
}
