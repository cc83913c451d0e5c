package br.com.calretec.heartbeat.environment;

import java.util.HashMap;

/**
 * Environment settings of the host app; telemetry attaches its event extras, DeviceInfoProvider
 * answers codes 8003 and 8004 from the two flags.
 */
public interface Config {

    HashMap<String, Object> getEventExtras();

    boolean isAutoCollectionEnabled();

    boolean isDeviceCompromised();
}
