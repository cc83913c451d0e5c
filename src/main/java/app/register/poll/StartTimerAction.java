/*
 * Starts register-status polling for the activity. Any existing timer is cancelled and replaced. A
 * RegisterStatusPoller is then scheduled after one second and repeated with a 60-second fixed
 * delay. The received async context is handed to the poller.
 */
package app.register.poll;

import br.com.garlebex.roadcardapp.ui.processingRegister.ProcessingRegisterActivity;

import java.util.Timer;

public final class StartTimerAction extends r.r.c.k<r.m_2> implements r.r.b.l<i.c.a.a<ProcessingRegisterActivity>, r.m_2> {

    public final ProcessingRegisterActivity activity;

    @Override
    public r.m_2 d(i.c.a.a<ProcessingRegisterActivity> obj) {
        i.c.a.a<ProcessingRegisterActivity> asyncContext = (i.c.a.a<ProcessingRegisterActivity>) obj;

        Timer timer = this.activity.timer;
        // Cancelling first leaves only one timer running, so repeated calls never stack pollers.
        if (timer != null) {
            timer.cancel();
        }
        this.activity.timer = new Timer();
        Timer timer2 = this.activity.timer;
        if (timer2 != null) {
            timer2.schedule(new RegisterStatusPoller(this.activity, asyncContext), 1000L, 60000L);
        }
        return r.m_2.a;
    }

    public StartTimerAction(ProcessingRegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

}
