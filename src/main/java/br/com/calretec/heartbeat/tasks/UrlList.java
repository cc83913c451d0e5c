package br.com.calretec.heartbeat.tasks;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The URLs a report is posted to, in order.
 */
public class UrlList {

    private final List<String> urls = new ArrayList<>();

    /**
     * Takes a JSON array of URLs or a single URL text.
     */
    public static UrlList fromJson(Object json) throws JSONException {
        UrlList list = new UrlList();
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                list.urls.add(array.getString(i));
            }
        } else {
            list.urls.add(String.valueOf(json));
        }
        return list;
    }

    public List<String> getUrls() {
        return urls;
    }
}
