package br.com.calretec.heartbeat.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import br.com.calretec.heartbeat.service.EventWorker;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;

import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerSchedulerTest {

    private Application app;

    @Before
    public void oneWorkManagerForThisApplication() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerImpl current = WorkManagerImpl.getInstance();
        if (current == null || current.getApplicationContext() != app) {
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
    }

    @Test
    public void schedulesUniquePeriodicWorkOnAConnectedNetworkAtLeastEvery15Minutes() throws Exception {
        FileCache cache = CacheFactory.create(app);
        WorkManagerScheduler scheduler = new WorkManagerScheduler(app, cache);

        // No heartbeat response is stored: its read failure is reported and the work keeps CONNECTED.
        scheduler.schedule(EventScheduler.EventType.Event, "heartbeat-event", 60);

        List<WorkInfo> work = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("heartbeat-event").get();
        assertEquals(1, work.size());
        assertEquals(1, scheduler.getPendingCount());
        WorkSpec spec = workSpec(work.get(0).getId().toString());
        assertEquals(EventWorker.class.getName(), spec.workerClassName);
        assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
        assertEquals(900_000L, spec.intervalDuration);
        assertEquals(900_000L, spec.initialDelay);
        assertEquals(BackoffPolicy.LINEAR, spec.backoffPolicy);
        assertEquals(1, cache.getExceptions().size());

        scheduler.cancel("heartbeat-event");
        work = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("heartbeat-event").get();
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
    }

    /** Room refuses queries on the main thread, which the test runs on. */
    private WorkSpec workSpec(String id) throws Exception {
        FutureTask<WorkSpec> read = new FutureTask<>(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id));
        new Thread(read).start();
        return read.get();
    }
}
