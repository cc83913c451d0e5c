package br.com.calretec.heartbeat.utils;

import java.net.HttpURLConnection;

/**
 * Reads HTTP status codes for the SDK's connections.
 */
public class HttpStatus {

    /**
     * 2xx (200 to 299).
     */
    public boolean isSuccess(int status) {
        return status >= 200 && status < 300;
    }

    public boolean isNotModified(int status) {
        return status == HttpURLConnection.HTTP_NOT_MODIFIED;
    }

    /**
     * 2xx, or 404: the resource was reached even when the server does not have it.
     */
    public boolean isSuccessOrNotFound(int status) {
        return isSuccess(status) || status == HttpURLConnection.HTTP_NOT_FOUND;
    }
}
