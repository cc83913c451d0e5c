package br.com.calretec.heartbeat.environment;

/**
 * The host's emulator check, handed to DeviceInfoProvider: "true" (any case) on an emulator.
 */
public interface EmulatorCheck {

    String getEmulatorStatus();
}
