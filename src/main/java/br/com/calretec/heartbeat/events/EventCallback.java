package br.com.calretec.heartbeat.events;

/**
 * General callback to handle successes and errors of events
 */
public interface EventCallback {

    /**
     * Indicates success of operation
     */
    void onSuccess();

    /**
     * Indicates failure on operation
     */
    void onFailure();

    /**
     * Defines behavior of event requester
     */
    interface RequestHandler {

        public void onStart();

        public void onStop();

        /**
         * Receives the string given to EventRequester.sendEvent.
         */
        public void onMessage(String msg);
    }
}
