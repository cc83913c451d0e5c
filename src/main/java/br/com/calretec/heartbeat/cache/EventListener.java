package br.com.calretec.heartbeat.cache;

/**
 * Receives the tail (data) of a kept EventRecord, to read it back.
 */
public interface EventListener {

    void accept(String tail);
}
