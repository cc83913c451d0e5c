package br.com.calretec.heartbeat.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.calretec.heartbeat.device2.ScanFacade;

/**
 * Broadcast receiver responsible for events of installation and uninstallation
 * of packages
 * 
 */
public class PackageListener extends BroadcastReceiver {

	/**
	 * Method responsible for storing info about installation and uninstallation
	 * of packages
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			ScanFacade scan = new ScanFacade();
			scan.initialize(context.getApplicationContext());
			String action = intent.getAction();
			// The data is a "package:" URI, so the scheme-specific part is the package name.
			String pack = intent.getData().getEncodedSchemeSpecificPart();
			Bundle extras = intent.getExtras();
			// Updates set EXTRA_REPLACING, so only real installs and removals are recorded.
			if (!extras.getBoolean(Intent.EXTRA_REPLACING)) {
				if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
					scan.addPackage(pack);
				} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
					scan.removePackage(pack);
				}
			}
		} catch (Exception | Error e) {
			System.err.println("OFDHB:058");
		}
	}
}
