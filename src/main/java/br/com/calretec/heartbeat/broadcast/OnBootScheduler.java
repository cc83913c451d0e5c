package br.com.calretec.heartbeat.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.calretec.heartbeat.events.EventRequester;

/**
 * Broadcast receiver that pauses events in the background after boot.
 * 
 */
public class OnBootScheduler extends BroadcastReceiver {

    private void startScheduler(Context context) {

        // startScheduler receives the application context, because the receiver's context ends
        // when onReceive returns.
        EventRequester helper = new EventRequester(context, null);
        // The work runs on a separate thread rather than the receiver's.
        new BackgroundRunner(helper).startInBackground();

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // All exceptions and errors are silently discarded.
            this.startScheduler(context.getApplicationContext());
        } catch (Exception | Error e) {
        }
    }

}
