/*
 * Closes the splash screen from a dialog button. onClick dismisses the MessageDialog and then
 * finishes the SplashActivity, both captured at construction.
 */
package app.splash.listeners;

import android.app.Activity;
import android.view.View;

import br.com.garlebex.roadcardapp.ui.splash.SplashActivity;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Button click listener used to dismiss a displayed dialog and close the splash activity.
 */
public final class SplashDismissClickListener implements View.OnClickListener {
    /**
     * The dialog and activity are the ones passed in at construction and are not looked up again
     * at click time, so every click acts on those same two objects.
     */
    public final MessageDialog dialog;
    public final SplashActivity activity;

    public SplashDismissClickListener(MessageDialog dialog, SplashActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MessageDialog dialog = this.dialog;
        Activity activity = this.activity;
        int requestCode = SplashActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(dialog, "$dialogUtil");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }
}
