package br.com.calretec.heartbeat.filter;

import br.com.calretec.heartbeat.storage.ErrorEvent;

import java.util.List;

/**
 * The rule filter a HeartbeatController is handed: it matches an error event against its rules and
 * hands the matching entries to the sink; it may also never call the sink.
 */
public interface RuleFilterContract {

    void filter(ErrorEvent event, Sink sink);

    interface Sink {
        void accept(List<String> events);
    }
}
