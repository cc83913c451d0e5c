/*
 * Schedules periodic background work for each event type through WorkManager, but only when that
 * library is on the classpath. The constructor probes for it once and fixes schedulerType;
 * schedule and getPendingCount do nothing or return zero when it is NoScheduler. enqueue maps the
 * EventType to a Worker class by name, picks a network constraint from flags in the stored
 * HeartbeatResponse, clamps the interval to the 15-minute minimum and enqueues unique periodic
 * work. Errors are reported through OFDException with a fixed code instead of being thrown.
 */
package br.com.calretec.heartbeat.events;

import android.content.Context;

import br.com.calretec.heartbeat.service.ClientEventWorker;
import br.com.calretec.heartbeat.service.EventWorker;
import br.com.calretec.heartbeat.service.ScanAppsWorker;
import br.com.calretec.heartbeat.service.UpdateWorker;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.HeartbeatResponse;
import br.com.calretec.heartbeat.utils.OFDException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

public class WorkManagerScheduler implements EventScheduler {

    /**
     * Constants mirror the EventType names one to one because enqueue resolves them with
     * valueOf(event.name()); a name present in only one enum makes valueOf throw, which enqueue
     * catches and reports, so nothing is scheduled.
     */
    public enum WorkerType {
        Event(EventWorker.class),
        ClientEvent(ClientEventWorker.class),
        ScanApps(ScanAppsWorker.class),
        Update(UpdateWorker.class);

        public Class workerClass;

        WorkerType(Class clazz) {
            workerClass = clazz;
        }
    };

    private Context context;
    private final EncryptedStore settings;
    private OFDException errorReporter;
    private SchedulerType schedulerType;

    public WorkManagerScheduler(Context context, EncryptedStore settings) {
        this.context = context;
        this.settings = settings;
        this.errorReporter = new OFDException(settings);
        // Starts as NoScheduler and switches only if the class lookup below succeeds.
        schedulerType = SchedulerType.NoScheduler;
        try {
            Class.forName("androidx.work.Worker");
            schedulerType = SchedulerType.WorkManager;
        } catch (Exception e) {
        }
    }

    @Override
    public WorkManagerScheduler.SchedulerType getSchedulerType() {
        return schedulerType;
    }

    @Override
    public void schedule(EventType event, String uniqueName, int seconds) {
        if (schedulerType == SchedulerType.WorkManager) {
            enqueue(event, uniqueName, seconds);
        }
    }

    private void enqueue(EventType event, String uniqueName, int seconds) {
        try {
            Class clazz = WorkerType.valueOf(event.name()).workerClass;
            // Stays CONNECTED unless the flags below ask for UNMETERED.
            NetworkType networkType = NetworkType.CONNECTED;
            try {
                HeartbeatResponse remote = settings.getHeartbeatResponse();
                // Each flag applies to one event type only; for example flagC true with an Update
                // event gives false here, so only flagB can make Update unmetered.
                boolean flagC = remote.isFlagC() && event.equals(EventType.Event);
                boolean flagB = remote.isFlagB() && event.equals(EventType.Update);
                if (flagC || flagB)
                    networkType = NetworkType.UNMETERED;
            } catch (Exception ex) {
                // A failed read, including a null response, is reported and the CONNECTED default
                // is kept; scheduling still continues.
                errorReporter.report(ex, "OFDHB:084");
            }
            // Periodic work can't repeat more often than every 15 minutes
            int finalSeconds = seconds * 1000L < 900000L ? 900 : seconds;
            Constraints.Builder b = new Constraints.Builder();
            b.setRequiredNetworkType(networkType);
            Constraints constraints = b.build();
            PeriodicWorkRequest.Builder workReqBuilder = new  PeriodicWorkRequest.Builder(
                    clazz,
                    finalSeconds,
                    TimeUnit.SECONDS);
            workReqBuilder.setConstraints(constraints);
            // Backoff grows linearly from the clamped interval: a request of 600 seconds gives
            // 600000 < 900000, so interval, backoff and initial delay are all 900 seconds, while
            // 3600 stays 3600.
            workReqBuilder = workReqBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, finalSeconds, TimeUnit.SECONDS);
            // First run is delayed by one interval (setInitialDelay throws on an overflowing delay)
            workReqBuilder.setInitialDelay(finalSeconds, TimeUnit.SECONDS);
            WorkRequest eventWork = workReqBuilder.build();

            // REPLACE cancels any periodic work already enqueued under uniqueName and puts this
            // request in its place, so scheduling the same name again changes its interval instead
            // of adding a second job.
            WorkManagerImpl.getInstance(context)
                    .enqueueUniquePeriodicWork(uniqueName,
                            ExistingPeriodicWorkPolicy.REPLACE,
                            (PeriodicWorkRequest)eventWork);

        } catch (Exception e) {
            // Any failure while building or enqueuing, including an unmatched WorkerType, is
            // reported with the same code as the flag read.
            errorReporter.report(e, "OFDHB:084");
        }
    }

    @Override
    @Deprecated
    public void cancel(String uniqueName) {
        // Cancels by name directly through WorkManager, without consulting schedulerType.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        workManager.cancelUniqueWork(uniqueName);
    }

    @Override
    public int getPendingCount() {
        // Sums the WorkInfo entries under three fixed unique names, counting every entry returned
        // whatever its state.
        int count = 0;
        if (schedulerType != SchedulerType.WorkManager)
            return 0;
        // future.get() blocks the calling thread until each query finishes; a failing query adds
        // nothing, so for example 1, a failure and 1 total 2.
        try {
            ListenableFuture<List<WorkInfo>> future = WorkManagerImpl.getInstance(context).getWorkInfosForUniqueWork("heartbeat-event");
            count += future.get().size();
        } catch (Exception e) { }
        try {
            ListenableFuture<List<WorkInfo>> future = WorkManagerImpl.getInstance(context).getWorkInfosForUniqueWork("protector-scan");
            count += future.get().size();
        } catch (Exception e) { }
        try {
            ListenableFuture<List<WorkInfo>> future = WorkManagerImpl.getInstance(context).getWorkInfosForUniqueWork("ofb-hb-update-files");
            count += future.get().size();
        } catch (Exception e) { }
        return count;
    }
}
