/*
 * Starts the once-a-second countdown shown in the activity's pinHelper dialog. When a dialog
 * exists, any earlier pinTimer is cancelled and replaced by a new Timer, and a CountdownTask is
 * scheduled on it with the async context, the dialog and the activity. Each tick then refreshes
 * the dialog text through CountdownUpdater. Nothing happens while pinHelper is null, so the dialog
 * has to be stored first.
 */
package app.sms.listeners;

import app.ui.dialog.MessageDialog;
import br.com.garlebex.roadcardapp.ui.sms.SmsCheckActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;

import java.util.Calendar;
import java.util.Timer;

public final class CountdownStarter extends Lambda<Unit> implements Function1<AnkoAsyncContext<SmsCheckActivity>, Unit> {
    public final SmsCheckActivity activity;

    public CountdownStarter(SmsCheckActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<SmsCheckActivity> asyncContext) {
        SmsCheckActivity activity = this.activity;
        MessageDialog messageDialog = activity.pinHelper;
        if (messageDialog != null) {
            Timer timer = activity.pinTimer;
            if(timer != null) {
                // Cancelling first keeps two timers from updating the same dialog at once.
                timer.cancel();
            }
            activity.pinTimer = new Timer();

            // Align the first ticks with the start of the next second
            Ref.LongRef delay = new Ref.LongRef();
            // At 250 ms past the second this gives 750.
            delay.element = 1000L - Calendar.getInstance().get(Calendar.MILLISECOND);

            Timer timer1 = activity.pinTimer;
            if(timer1 != null) {
                // The first tick runs at once, and later ticks come every 1000
                // milliseconds.
                timer1.schedule(new CountdownTask(delay, asyncContext, messageDialog, activity), 0L, 1000L);
            }
        }
        return Unit.INSTANCE;
    }
}
