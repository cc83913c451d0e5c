/*
 * Declares three parameterless check starters that return nothing to the caller.
 */
package br.com.calretec.heartbeat.monitor;

public interface HeartbeatProbe {

    void startMemoryCheck();
    void startTcpCheck();
    void startThreadCheck();
}
