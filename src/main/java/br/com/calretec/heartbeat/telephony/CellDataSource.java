package br.com.calretec.heartbeat.telephony;

/**
 * The device's network state as the SDK tasks read it.
 */
public interface CellDataSource {

    boolean isWifiConnected();
}
