/*
 * Contract for starting and stopping event capture, with a listener that receives each captured
 * ErrorEvent.
 */
package br.com.calretec.heartbeat.monitor2;

import br.com.calretec.heartbeat.storage.ErrorEvent;

public interface HeartbeatLifecycle {
    interface ResultListener {
        void onResult(ErrorEvent rules);
    }

    void start();
    void stop();
}
