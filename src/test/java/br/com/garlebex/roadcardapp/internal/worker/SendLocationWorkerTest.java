package br.com.garlebex.roadcardapp.internal.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import br.com.garlebex.roadcardapp.SignedIn;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIn;

/** The position every 30 minutes: the home schedules SendLocationWorker, which sends the device position. */
@RunWith(RobolectricTestRunner.class)
public class SendLocationWorkerTest {

    @Before
    public void oneWorkManagerForThisApplication() {
        // The manifest's startup provider binds WorkManager to the first Application of the process;
        // Robolectric makes a new Application per test in one process, so a later test gets its own,
        // as each start of the app on a device would.
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl current = WorkManagerImpl.getInstance();
        if (current != null && current.getApplicationContext() != app) {
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
    }

    @Test
    public void theHomeSchedulesTheWorkerWhichSendsTheDevicePosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-22.9068);
        here.setLongitude(-43.1729);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        SignedIn.home();
        assertTrue(SignedIn.idleUntil(() -> !positions().isEmpty()));
        assertEquals(List.of("-22.9068,-43.1729"), positions());
        List<WorkInfo> work = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("SendLocation").get();
        assertEquals(1, work.size());
        // LocationSendCallback keeps the position sent, which the next run measures its distance from.
        assertTrue(SignedIn.idleUntil(() -> app.getSharedPreferences("com.roadcard.android.prefs", 0)
                .getString("prefs_lat_location", "").contains("-22.9068")));
    }

    private static List<String> positions() {
        try {
            return StandIn.state().positions(SignedIn.CPF);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
