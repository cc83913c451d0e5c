/*
 * TimerTask run on each tick of the pinTimer that CountdownStarter schedules. Each run sets the
 * shared delay holder to 1000 and passes a new CountdownUpdater for the same dialog and activity,
 * together with the async context, to i.c.a.b.b.
 */
package app.sms.listeners;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final Ref.LongRef delay;
    public final AnkoAsyncContext<SmsCheckActivity> asyncContext;
    public final MessageDialog countdownView;
    public final SmsCheckActivity activity;

    public CountdownTask(Ref.LongRef delay, AnkoAsyncContext<SmsCheckActivity> asyncContext, MessageDialog countdownView, SmsCheckActivity activity) {
        super();
        this.delay = delay;
        this.asyncContext = asyncContext;
        this.countdownView = countdownView;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The holder is the one created by the starter, so after the first tick it stays at one
        // full period.
        this.delay.element = 1000L;
        i.c.a.b.b(this.asyncContext, new CountdownUpdater(this.countdownView, this.activity));
    }


}
