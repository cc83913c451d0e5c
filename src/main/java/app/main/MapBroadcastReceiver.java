/*
 * Schedules location reporting when it receives a broadcast whose extras contain the key
 * mapBroadcast. SendLocationWorker is enqueued as unique periodic work named SendLocation, running
 * every 30 minutes. The activity held here serves as the WorkManager context. PermissionRunnable
 * registers this receiver for the mapBroadcast action.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import br.com.garlebex.roadcardapp.internal.worker.SendLocationWorker;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

public final class MapBroadcastReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, missing extras or extras without the mapBroadcast key do nothing; the
        // key's value is never read.
        if ((intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("mapBroadcast")) ? false : true) {
            Context context2 = this.activity;
            PeriodicWorkRequest sendLocationWork = new PeriodicWorkRequest.Builder(SendLocationWorker.class, 30L, TimeUnit.MINUTES).build();
            PeriodicWorkRequest workRequest = sendLocationWork;
            WorkManagerImpl instance = WorkManagerImpl.getInstance(context2);
            // KEEP leaves an already-enqueued SendLocation job untouched, so repeated broadcasts
            // do not restart its 30-minute period.
            instance.enqueueUniquePeriodicWork("SendLocation", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        }
    }

    public MapBroadcastReceiver(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
