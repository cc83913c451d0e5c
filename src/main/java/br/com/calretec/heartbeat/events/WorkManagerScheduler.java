package br.com.calretec.heartbeat.events;

import android.content.Context;

import br.com.calretec.heartbeat.service.ClientEventWorker;
import br.com.calretec.heartbeat.service.EventWorker;
import br.com.calretec.heartbeat.service.ScanAppsWorker;
import br.com.calretec.heartbeat.service.UpdateWorker;
import br.com.calretec.heartbeat.storage.EncryptedStore;
import br.com.calretec.heartbeat.storage.RemoteConfig2;
import br.com.calretec.heartbeat.utils.OFDException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.TimeUnit;

import n.g0.m_2;
import n.g0.q_2;
import n.g0.t_2;
import n.g0.v_2;
import n.g0.x.l;

/**
 * Runs events as periodic background work, but only when the androidx.work library is present.
 */
public class WorkManagerScheduler implements EventScheduler {

    /**
     * Constant names must match EventScheduler.EventType, because enqueue looks them up by name
     * and a missing one is only reported.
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
        // NoScheduler stays set if androidx.work.Worker can't be loaded. Then schedule does
        // nothing and getPendingCount returns 0.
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
            m_2 networkType = m_2.CONNECTED;
            try {
                // If the stored config can't be read, the error is reported and the work keeps the
                // CONNECTED requirement.
                RemoteConfig2 remote = settings.getHeartbeatResponse();
                // UNMETERED is required only for Event with flag C, or Update with flag B.
                boolean flagC = remote.isFlagC() && event.equals(EventType.Event);
                boolean flagB = remote.isFlagB() && event.equals(EventType.Update);
                if (flagC || flagB)
                    networkType = m_2.UNMETERED;
            } catch (Exception ex) {
                errorReporter.report(ex, "OFDHB:084");
            }
            // Periodic work can't repeat more often than every 15 minutes
            int finalSeconds = seconds * 1000 < 900000L ? 900 : seconds;
            n.g0.d.a b = new n.g0.d.a();
            b.a = networkType;
            n.g0.d constraints = new n.g0.d(b);
            q_2.a workReqBuilder = new  q_2.a(
                    clazz,
                    finalSeconds,
                    TimeUnit.SECONDS);
            workReqBuilder.c.j = constraints;
            workReqBuilder = (q_2.a) workReqBuilder.d(n.g0.a.LINEAR, finalSeconds, TimeUnit.SECONDS);
            // First run is delayed by one interval
            workReqBuilder.c.g = TimeUnit.SECONDS.toMillis(finalSeconds);
            if (Long.MAX_VALUE - System.currentTimeMillis() <= workReqBuilder.c.g) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            v_2 eventWork = workReqBuilder.a();

            l.b(context)
                    .a(uniqueName,
                            n.g0.f_2.REPLACE,
                            (q_2)eventWork);

        } catch (Exception e) {
            // Any failure while building or enqueueing is reported under the same code as a config
            // read failure and isn't rethrown.
            errorReporter.report(e, "OFDHB:084");
        }
    }

    @Override
    @Deprecated
    public void cancel(String uniqueName) {
        l workManager = l.b(context);
        workManager.d.b(new n.g0.x.t.b(workManager, uniqueName, true));
    }

    @Override
    public int getPendingCount() {
        int count = 0;
        if (schedulerType != SchedulerType.WorkManager)
            return 0;
        try {
            // Only these three unique names are counted. A lookup that fails adds nothing, so the
            // total can come out low.
            ListenableFuture<List<t_2>> future = l.b(context).c("heartbeat-event");
            count += future.get().size();
        } catch (Exception e) { }
        try {
            ListenableFuture<List<t_2>> future = l.b(context).c("protector-scan");
            count += future.get().size();
        } catch (Exception e) { }
        try {
            ListenableFuture<List<t_2>> future = l.b(context).c("ofb-hb-update-files");
            count += future.get().size();
        } catch (Exception e) { }
        return count;
    }
}
