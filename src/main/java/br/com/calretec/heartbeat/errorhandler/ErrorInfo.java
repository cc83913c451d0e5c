package br.com.calretec.heartbeat.errorhandler;

import java.io.Serializable;

/**
 * One reported error: the SDK's error code, the exception class and message, and when it
 * happened. Two events are equal when code and exception class are.
 */
public class ErrorInfo implements Serializable {

    private String code;
    private String exception;
    private String message;
    private long time;

    public ErrorInfo(String code, Throwable error) {
        this.code = code;
        this.exception = error == null ? "" : error.getClass().getName();
        this.message = error == null ? "" : String.valueOf(error.getMessage());
        this.time = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo other = (ErrorInfo) obj;
        return String.valueOf(code).equals(other.code) && String.valueOf(exception).equals(other.exception);
    }

    @Override
    public int hashCode() {
        return String.valueOf(code).hashCode() * 31 + String.valueOf(exception).hashCode();
    }
}
