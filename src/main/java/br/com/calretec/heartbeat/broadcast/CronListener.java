package br.com.calretec.heartbeat.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.calretec.heartbeat.cron.CronStarter;

public class CronListener extends BroadcastReceiver {

	/**
	 * Method starts cron
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// The application context outlives this receiver's short-lived context.
		new CronStarter().start(context.getApplicationContext());

	}

}
