/*
 * Settings for the certificate check: an enabled flag, a timeout in milliseconds and a list of
 * failure codes to suppress, each read from JSON under a key from IdentifierSource. The defaults
 * are disabled, 3000 and an empty list. parse requires the flag, while the other two are optional
 * and each falls back to its own default.
 */
package br.com.calretec.heartbeat.pinning;

import br.com.calretec.heartbeat.utils.IdentifierSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSettings {
    private boolean enabled;
    private int timeout;
    private List<Integer> codes;
    private IdentifierSource identifiers;

    public NetworkSettings(IdentifierSource identifiers) {
        this.enabled = false;
        this.timeout = 3000;
        this.codes = new ArrayList<>();
        this.identifiers = identifiers;
    }

    private int optIntOr(JSONObject jsonObject, String key, int def) {
        try {
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return def;
        }
    }

    /**
     * One bad element replaces the whole list with the default; for example, [23, "x"] gives the
     * empty default, not [23].
     */
    private List<Integer> optIntListOr(JSONObject jsonObject, String key, ArrayList<Integer> def) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            ArrayList<Integer> result = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                result.add(jsonArray.getInt(i));
            }
            return result;
        } catch (JSONException e) {
            return def;
        }
    }

    public int getTimeout() {
        return timeout;
    }

    public NetworkSettings parse(JSONObject faceConfigJson) {
        try {
            this.enabled = faceConfigJson.getBoolean(identifiers.get(9));
            this.timeout = optIntOr(faceConfigJson, identifiers.get(10), 3000);
            this.codes = optIntListOr(faceConfigJson, identifiers.get(11), new ArrayList<Integer>());
        } catch (JSONException e) {
            this.enabled = false;
        }
        return this;
    }


    public List<Integer> getCodes() {
        return codes;
    }

    public boolean isEnabled() {
        return enabled;
    }




    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!NetworkSettings.class.isAssignableFrom(obj.getClass())) return false;
        // Uses the same reflective comparison as ServerConfig, so the IdentifierSource reference
        // also counts toward equality.
        for (Field f : NetworkSettings.class.getDeclaredFields()) {
            try {
                Object v1 = f.get(this);
                Object v2 = f.get(obj);
                if (v1 != v2) {
                    if (!v1.equals(v2)) {
                        return false;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
