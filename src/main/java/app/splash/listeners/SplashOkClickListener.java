/*
 * Retries the splash screen's token request from a dialog button. onClick calls fetchAccessToken
 * on the captured SplashActivity and then dismisses the captured MessageDialog.
 */
package app.splash.listeners;

import android.view.View;

import br.com.garlebex.roadcardapp.ui.splash.SplashActivity;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Button click listener that calls the splash activity's fetch again and dismisses the dialog.
 */
public final class SplashOkClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final MessageDialog dialog;

    public SplashOkClickListener(SplashActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SplashActivity activity = this.activity;
        MessageDialog dialog = this.dialog;
        int requestCode = SplashActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialogUtil");
        // The fetch starts before the dismiss, so the dialog stays open until fetchAccessToken
        // returns.
        activity.fetchAccessToken();
        dialog.dismiss();
    }
}
