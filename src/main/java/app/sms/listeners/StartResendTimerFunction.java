/*
 * Starts or restarts the resend countdown on the code confirmation screen. It replaces the
 * activity's timer with a new one that runs ResendCodeTimerTask every second. It does nothing when
 * the activity has no codeRequester dialog, since the task writes into that dialog.
 */
package app.sms.listeners;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.sms.ConfirmCodeActivity;

import java.util.Calendar;
import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;

public final class StartResendTimerFunction extends Lambda<Unit> implements Function1<AnkoAsyncContext<ConfirmCodeActivity>, Unit> {
    public final ConfirmCodeActivity activity;

    @Override
    public Unit invoke(AnkoAsyncContext<ConfirmCodeActivity> asyncContext) {
        ConfirmCodeActivity confirmCodeActivity = this.activity;
        MessageDialog messageDialog = confirmCodeActivity.codeRequester;
        if (messageDialog != null) {
            Timer timer = confirmCodeActivity.timer;
            if (timer != null) {
                // Cancelling the old timer first keeps only one countdown running; a cancelled
                // java.util.Timer cannot schedule again, hence the new instance.
                timer.cancel();
            }
            confirmCodeActivity.timer = new Timer();
            Ref.LongRef delay = new Ref.LongRef();
            // time up to the next full second
            delay.element = 1000L - Calendar.getInstance().get(Calendar.MILLISECOND);
            Timer timer2 = confirmCodeActivity.timer;
            if (timer2 != null) {
                // The first run fires immediately with zero initial delay, then every 1000 ms.
                timer2.schedule(new ResendCodeTimerTask(delay, asyncContext, messageDialog, confirmCodeActivity), 0L,
                        1000L);
            }
        }
        return Unit.INSTANCE;
    }

    public StartResendTimerFunction(ConfirmCodeActivity confirmCodeActivity) {
        super(1);
        this.activity = confirmCodeActivity;
    }
}
