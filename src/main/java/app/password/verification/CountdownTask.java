/*
 * Timer task that runs on each countdown tick. Each run sets the shared delay reference to 1000
 * ms. It then passes tickCallback and a new CountdownTick, bound to the dialog and the activity,
 * to i.c.a.b.b.
 */
package app.password.verification;

import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

import java.util.TimerTask;

import app.ui.dialog.MessageDialog;

import kotlin.jvm.internal.Ref;

public final class CountdownTask extends TimerTask {

    public final Ref.LongRef delay;

    public final i.c.a.a<CodeVerificationActivity> tickCallback;

    public final MessageDialog dialog;

    public final CodeVerificationActivity activity;

    public CountdownTask(Ref.LongRef delay, i.c.a.a<CodeVerificationActivity> tickCallback, MessageDialog messageDialog, CodeVerificationActivity codeVerificationActivity) {
        this.delay = delay;
        this.tickCallback = tickCallback;
        this.dialog = messageDialog;
        this.activity = codeVerificationActivity;
    }

    @Override
    public void run() {
        // Replaces the first-tick delay computed in StartCountdownBlock with the regular
        // one-second value.
        this.delay.element = 1000L;
        i.c.a.b.b(this.tickCallback, new CountdownTick(this.dialog, this.activity));
    }
}
