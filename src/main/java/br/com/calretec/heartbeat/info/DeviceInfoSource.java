/*
 * Lets callers ask for a string value by numeric info code.
 */
package br.com.calretec.heartbeat.info;

public interface DeviceInfoSource {
    String getValue(int infoCode);
}
