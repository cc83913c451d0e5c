package br.com.calretec.heartbeat.broadcast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.executor.SharedTaskExecutor;
import br.com.calretec.heartbeat.executor.TaskExecutor;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.FileCache;
import br.com.calretec.heartbeat.storage.SharedPreferenceStore;
import br.com.calretec.heartbeat.telephony.CellHistoryUpdater;
import br.com.calretec.heartbeat.telephony.CellTriple;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.DateHelper;
import br.com.calretec.heartbeat.utils.ObjectCodec;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.wrapper.Identificator;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

import java.util.Date;
import java.util.TimeZone;

public class NetworkChangeHandler {
	private Context context;
	private CellHistoryUpdater registrationTask;
	private Intent intent;
	private OFDException errorReporter;
	private DateHelper formatter;
	
	public NetworkChangeHandler(Context context, Intent intent, DateHelper formatter) {
		this.context = context;
		this.intent = intent;
		this.formatter = formatter;
	}

	private void handleWifiInfo(WifiInfo wifi) {
		String SSID = wifi.getSSID();
		// A null BSSID is treated as empty so it can be tested below.
		String BSSID = wifi.getBSSID() == null ? "" : wifi.getBSSID();

		// "<unknown ssid>" and a quoted empty string are what Android reports when the name is
		// unavailable, so both count as no SSID.
		SSID = SSID.isEmpty() || SSID.equals("<unknown ssid>")
                || SSID.equals("\"\"") ? "" : SSID;

		// A network is only recorded when at least one of SSID or BSSID is known.
		if (SSID.isEmpty() && BSSID.isEmpty()) {
			return;
		}

		TaskExecutor executor = SharedTaskExecutor.getInstance();
		MidCryptImpl midCrypt = new MidCryptImpl();
		Identificator idt = IdentificatorFactory.createIdentificator(context);
		Digests digestUtility = new Digests();
		// The entry is stamped with the current time in the device's default time zone.
		CellTriple wifiTriple = new CellTriple(SSID, formatter.formatIso(new Date(), TimeZone.getDefault()), BSSID);
		FileCache logger = CacheFactory.create(context);
		SharedPreferenceStore cache = new SharedPreferenceStore(this.context, midCrypt, idt, digestUtility);
		errorReporter = new OFDException(logger);
		registrationTask = new CellHistoryUpdater(executor, logger, cache, wifiTriple, new ObjectCodec(this.errorReporter));
		// This runs synchronously on the thread started by checkWifiState.
		registrationTask.run();
	}

	public void checkWifiState() {
		// Work runs off the main thread because onReceive is called on it.
		new Thread() {
			@Override
			public void run() {
				try {
					String action = NetworkChangeHandler.this.intent.getAction();
					if (action != null && action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
						NetworkInfo state = ((NetworkInfo) NetworkChangeHandler.this.intent
                                .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO));
						// Only a connected Wi-Fi network is recorded. Disconnections and other
						// network types are ignored.
						if (state.getState() == NetworkInfo.State.CONNECTED && state.getType() == ConnectivityManager.TYPE_WIFI) {
							// Connected to wifi: record the current network
							WifiManager wifiManager = ((WifiManager) NetworkChangeHandler.this.context.getApplicationContext()
                                    .getSystemService(Context.WIFI_SERVICE));
							if (wifiManager != null) {
								NetworkChangeHandler.this.handleWifiInfo(wifiManager.getConnectionInfo());
							}
						}
					}
				} catch (Exception e) {
					NetworkChangeHandler.this.errorReporter.report(e, "039");

				}
			}
		}.start();
	}
}
