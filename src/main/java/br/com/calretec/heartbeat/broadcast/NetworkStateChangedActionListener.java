package br.com.calretec.heartbeat.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.calretec.heartbeat.utils.DateHelper;

/**
 * Receiver responsible for network state changed events.
 * 
 */
public class NetworkStateChangedActionListener extends BroadcastReceiver {

	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			DateHelper formatter = new DateHelper();
			// checkWifiState does its work on its own thread, so this returns quickly.
			new NetworkChangeHandler(context, intent, formatter).checkWifiState();
		} catch (Exception | Error e) {
			// Errors are also caught, so the receiver never crashes the process.
			System.err.println("OFDHB:039");
		}
	}

}
