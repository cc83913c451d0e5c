package br.com.calretec.heartbeat.environment;

import java.util.HashMap;

/**
 * Environment settings of the host app; telemetry attaches its event extras.
 */
public interface Config {

    HashMap<String, Object> getEventExtras();
}
