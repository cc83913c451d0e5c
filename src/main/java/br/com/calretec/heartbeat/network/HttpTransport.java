/*
 * Minimal transport: a GET reporting through a callback and a POST returning the status code.
 */
package br.com.calretec.heartbeat.network;

public interface HttpTransport {

    interface HttpTransportCallback {

        void onSuccess();

        void onFailure();
    }

    void get(String url, String cookie, boolean userAgent, HttpTransportCallback callback);

    int post(String url, String payload);

}
