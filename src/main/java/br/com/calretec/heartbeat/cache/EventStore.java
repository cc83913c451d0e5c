package br.com.calretec.heartbeat.cache;

import br.com.calretec.heartbeat.storage.FileStore;

import java.nio.charset.StandardCharsets;

/**
 * Keeps the pending record of each kind in its own file: the head on the first line, the tail
 * after it. Setting a record again replaces the one kept.
 */
public class EventStore {

    private final FileStore files;

    public EventStore(FileStore files) {
        this.files = files;
    }

    public synchronized void setPending(EventRecord record) {
        String content = record.getHead() + "\n" + record.getTail();
        files.write(record.getFileName(), content.getBytes(StandardCharsets.UTF_8));
    }
}
