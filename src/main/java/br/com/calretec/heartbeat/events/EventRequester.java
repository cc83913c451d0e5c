/*
 * Builds the heartbeat component graph once in the constructor and then forwards caller commands
 * to a single HeartbeatFlow handler. Collaborators are created a single time and the same
 * instances are passed to many consumers, so the encrypted cache, the OFDException reporter, the
 * SharedPreferenceStore, the HttpClient and the shared executor are common state across the
 * scheduler, tasks, monitor and flow. The requester also passes itself to HeartbeatFlow as its
 * EventCallback, so outcomes reported by the flow arrive at onSuccess and onFailure, which only
 * log them. Calls made after construction (sendEvent and the two event toggles) go straight to the
 * handler with no checks of their own.
 */
package br.com.calretec.heartbeat.events;

import android.content.Context;
import android.util.Log;

import br.com.calretec.heartbeat.StartCallback;
import br.com.calretec.heartbeat.analytics.Analytics;
import br.com.calretec.heartbeat.cron.AlarmScheduler;
import br.com.calretec.heartbeat.cron.CronTask;
import br.com.calretec.heartbeat.crypto.FileDecryption;
import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.metrics.AppMetrics;
import br.com.calretec.heartbeat.monitor.HeartbeatMonitor;
import br.com.calretec.heartbeat.network.ConfigServiceImpl;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.errorhandler.PeriodicTask;
import br.com.calretec.heartbeat.ping.PingTask;
import br.com.calretec.heartbeat.usage.ReportManager;
import br.com.calretec.heartbeat.runtime.RuntimeInfo;
import br.com.calretec.heartbeat.scheduler.HeartbeatScheduler;
import br.com.calretec.heartbeat.session.SessionTracker;
import br.com.calretec.heartbeat.model.EventSource;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.EncryptedStoreImpl;
import br.com.calretec.heartbeat.storage.SharedPreferenceStore;
import br.com.calretec.heartbeat.sync.SyncTask;
import br.com.calretec.heartbeat.telephony.CellDataCollector;
import br.com.calretec.heartbeat.telephony.CellUpdateTask;
import br.com.calretec.heartbeat.utils.DateHelper;
import br.com.calretec.heartbeat.utils.DefaultIdentifierSource;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.FileChecker;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.utils.PermissionChecker;
import br.com.calretec.heartbeat.utils.SecurityProviderInstaller;
import br.com.calretec.heartbeat.wrapper.FridaWrapper;
import br.com.calretec.heartbeat.wrapper.Identificator;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

public class EventRequester implements EventCallback {

    /**
     * Holds the only handler, always the HeartbeatFlow built in the constructor, so every public
     * command is routed through that one object.
     */
    private EventCallback.RequestHandler resultHandler;
    private Context context;

    public EventRequester(Context context, StartCallback startCallback) {
        MidCryptImpl midCryptImpl = new MidCryptImpl();
        DefaultIdentifierSource defaultIdentifierSource = new DefaultIdentifierSource();
        Identificator identificator = IdentificatorFactory.createIdentificator(context);
        Digests digests = new Digests();
        // This single cache instance is handed to the scheduler, dispatcher, error reporter,
        // report manager, cron, cell, sync, ping, periodic and heartbeat tasks, so they all read
        // and write the same stored state.
        EncryptedStoreImpl cache = CacheFactory.create(context);
        // Given the cache so enqueue can read the stored HeartbeatResponse flags that decide the
        // network constraint of scheduled work.
        WorkManagerScheduler workManagerScheduler = new WorkManagerScheduler(context, cache);
        ConfigServiceImpl configServiceImpl = new ConfigServiceImpl(context);
        FileDecryption fileDecryption = new FileDecryption();
        CellDataCollector cellDataCollector = new CellDataCollector(context);
        ScanDispatcher scanDispatcher = new ScanDispatcher(configServiceImpl, cache, cellDataCollector);
        AppMetrics appMetrics = new AppMetrics(context);
        RuntimeInfo runtimeInfo = RuntimeInfo.getInstance();
        TaskExecutor sharedTaskExecutor = SharedTaskExecutor.getInstance();
        PermissionChecker permissionChecker = new PermissionChecker(context);
        FileChecker fileChecker = new FileChecker();
        // One reporter over the shared cache is reused by most components below; the scheduler on
        // the line above builds its own reporter over the same store.
        OFDException oFDException = new OFDException(cache);
        EventSource eventSource = new EventSource(context);
        ReportManager reportManager = new ReportManager(context, cache, eventSource, oFDException);
        Analytics analytics = new Analytics(context, oFDException);
        AlarmScheduler alarmScheduler = new AlarmScheduler(context);
        DateHelper dateHelper = new DateHelper();
        // Built from the crypto, identifier and digest helpers created above, then shared by cron,
        // cell, sync, monitor, ping, periodic and scheduler components.
        SharedPreferenceStore sharedPreferenceStore = new SharedPreferenceStore(context, midCryptImpl, identificator, digests);
        CronTask cronTask = new CronTask(sharedTaskExecutor, alarmScheduler, cache, sharedPreferenceStore, oFDException, dateHelper);
        HttpClient httpClient = new HttpClient();
        SessionTracker sessionTracker = new SessionTracker(context, oFDException);
        CellUpdateTask cellUpdateTask = new CellUpdateTask(context, sharedTaskExecutor, cache, sharedPreferenceStore, oFDException);
        SyncTask syncTask = new SyncTask(sharedTaskExecutor, defaultIdentifierSource, configServiceImpl, fileDecryption, cellDataCollector, scanDispatcher, sharedPreferenceStore, httpClient, midCryptImpl, analytics, cache);
        FridaWrapper fridaWrapper = new FridaWrapper();
        HeartbeatMonitor heartbeatMonitor = new HeartbeatMonitor(fridaWrapper, sharedPreferenceStore, oFDException);
        PingTask pingTask = new PingTask(sharedTaskExecutor, cache, midCryptImpl, identificator, dateHelper, sharedPreferenceStore, httpClient);
        PeriodicTask periodicTask = new PeriodicTask(cache, pingTask, sharedPreferenceStore);
        HeartbeatScheduler heartbeatScheduler = new HeartbeatScheduler(cache, sharedPreferenceStore);
        // Receives this requester as its callback plus every collaborator above, so construction
        // order matters: every argument must exist before this line.
        HeartbeatFlow heartbeatFlow = new HeartbeatFlow(context, this, sharedTaskExecutor, workManagerScheduler, configServiceImpl, cache, sharedPreferenceStore, fileDecryption, cellDataCollector, scanDispatcher, appMetrics, runtimeInfo, permissionChecker, fileChecker, analytics, cronTask, httpClient, dateHelper, midCryptImpl, defaultIdentifierSource, startCallback, reportManager, sessionTracker, syncTask, heartbeatMonitor, periodicTask, cellUpdateTask, heartbeatScheduler);
        this.resultHandler = heartbeatFlow;
        this.context = context;
        // Runs only after every collaborator has been constructed, so none of their constructors
        // can rely on the provider being installed.
        SecurityProviderInstaller.installProvider(context);
    }

    /**
     * On request success
     */
    @Override
    public void onSuccess() {
        // Logs at verbose level under the EventLib tag and has no other effect on state.
        Log.v("EventLib", "Success request");
    }

    public void sendEvent(String message) {
        // Passes the message unchanged to HeartbeatFlow.onMessage; any parsing or validation
        // happens there.
        resultHandler.onMessage(message);
    }

    /**
     * On request fail
     */
    @Override
    public void onFailure() {
        Log.v("EventLib", "Failure request");
    }

    public void pauseEvents() {
        resultHandler.onStart();
    }

    public void resumeEvents() {
        resultHandler.onStop();
    }
}
