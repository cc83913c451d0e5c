/*
 * Sets up the once-a-second countdown for the wait dialog. When the activity has a dialog, any
 * previous Timer is cancelled and replaced. A CountdownTask is then scheduled with a first delay
 * that lands on the next full second, followed by a fixed one-second period. With no dialog,
 * nothing is scheduled and the existing timer is kept.
 */
package app.password.verification;

import br.com.garlebex.roadcardapp.ui.password.codeVerification.CodeVerificationActivity;

import java.util.Calendar;
import java.util.Timer;

import app.ui.dialog.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StartCountdownBlock extends Lambda<Unit> implements Function1<i.c.a.a<CodeVerificationActivity>, Unit> {
    public final CodeVerificationActivity this$0;

    public StartCountdownBlock(CodeVerificationActivity codeVerificationActivity) {
        super(1);
        this.this$0 = codeVerificationActivity;
    }

    @Override
    public Unit invoke(i.c.a.a<CodeVerificationActivity> receiver) {
        i.c.a.a<CodeVerificationActivity> doAsync = receiver;
        CodeVerificationActivity codeVerificationActivity = this.this$0;
        MessageDialog messageDialog = codeVerificationActivity.messageDialog;
        if (messageDialog != null) {
            Timer timer = codeVerificationActivity.timer;
            // Cancelling first keeps a single timer ticking against the dialog.
            if (timer != null) {
                timer.cancel();
            }
            codeVerificationActivity.timer = new Timer();
            Ref.LongRef delay = new Ref.LongRef();
            // first tick lands on the next full second
            delay.element = 1000L - Calendar.getInstance().get(14);
            Timer timer2 = codeVerificationActivity.timer;
            if (timer2 != null) {
                // The first run waits delay.element milliseconds. Later runs repeat every
                // 1000 milliseconds.
                timer2.schedule(new CountdownTask(delay, doAsync, messageDialog, codeVerificationActivity), delay.element, 1000L);
            }
        }
        return Unit.INSTANCE;
    }
}
