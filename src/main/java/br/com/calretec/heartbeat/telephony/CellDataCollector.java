package br.com.calretec.heartbeat.telephony;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's network state from the system's ConnectivityManager.
 */
public class CellDataCollector implements CellDataSource {

    private final ConnectivityManager connectivityManager;

    public CellDataCollector(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    @Override
    public boolean isWifiConnected() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
