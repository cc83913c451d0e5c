/*
 * Shows the given dialog only while the token activity is not finishing, so no dialog is shown
 * over a screen that is going away.
 */
package app.token;

import android.app.Dialog;

import br.com.garlebex.roadcardapp.ui.token.TokenActivity;

public final class ShowDialogRunnable implements Runnable {

    public final TokenActivity activity;
    public final Dialog dialog;

    public ShowDialogRunnable(TokenActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            dialog.show();
        }

    }
}
