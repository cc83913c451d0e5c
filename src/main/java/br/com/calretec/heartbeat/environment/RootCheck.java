package br.com.calretec.heartbeat.environment;

/**
 * The host's root check, handed to DeviceInfoProvider: "true" (any case) when the device is rooted.
 */
public interface RootCheck {

    String getRootStatus();
}
