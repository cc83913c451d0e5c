package br.com.calretec.heartbeat.cache;

/**
 * A record the SDK keeps until it is sent: the file it is kept in, its head (the record's kind)
 * and its tail (its data, as JSON).
 */
public interface EventRecord {

    String getFileName();

    String getHead();

    String getTail();
}
