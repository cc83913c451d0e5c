package br.com.calretec.heartbeat.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Event timestamps, kept as a JSON array of milliseconds.
 */
public class EventHistory {

    private final List<Long> timestamps = new ArrayList<>();

    public static EventHistory fromJson(String json) throws JSONException {
        EventHistory history = new EventHistory();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            history.timestamps.add(array.getLong(i));
        }
        return history;
    }

    public String toJson() {
        return new JSONArray(timestamps).toString();
    }
}
