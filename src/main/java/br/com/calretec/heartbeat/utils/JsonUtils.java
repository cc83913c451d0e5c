package br.com.calretec.heartbeat.utils;

import java.util.List;

import org.json.JSONArray;

public class JsonUtils {

    /**
     * The strings as a JSON array, e.g. ["a","b"].
     */
    public static String toJson(List<String> values) {
        return new JSONArray(values).toString();
    }
}
