/*
 * A TimerTask that, when the timer fires on its own thread, posts the runnable to the handler so
 * it runs on that handler's looper.
 */
package app.dashboard.home;

import android.os.Handler;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public DelayedPostTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.handler.post(this.task);
    }
}
