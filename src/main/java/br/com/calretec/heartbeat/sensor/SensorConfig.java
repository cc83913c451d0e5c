package br.com.calretec.heartbeat.sensor;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import br.com.calretec.heartbeat.utils.IdentifierSource;

/**
 * Representa os dados de configuração dos sensores
 */
public class SensorConfig {

    private boolean enabled = true, active;
    private String name;
    private int count;
    private List<SensorRule> rules = new ArrayList<>();

    /**
     * Static: every constructor call replaces the keys for all instances, so parse uses the
     * identifiers from the last constructor call.
     */
    private static String enabledKey, activeKey, labelKey, countKey, rulesKey;

    public SensorConfig(IdentifierSource dict) {
        enabledKey = dict.getIdentifier(52);
        activeKey = dict.getIdentifier(53);
        labelKey = dict.getIdentifier(54);
        countKey = dict.getIdentifier(55);
        rulesKey = dict.getIdentifier(56);
    }

    /**
     * Regra de cada sensor
     * contém todos os dados de envio do sensor
     */
    public class SensorRule {

        @SerializedName("c")
        private int type;

        @SerializedName("d")
        private int delayMs;

        @SerializedName("m")
        private int maxDelayMs;

        public int getType() {
            return type;
        }

        public SensorRule parse(JSONObject jsonObject) throws JSONException {
            type = jsonObject.getInt("c");
            // Seconds become milliseconds. For example, "d": 2 gives 2000.
            delayMs = jsonObject.getInt("d") * 1000;
            maxDelayMs = jsonObject.getInt("m") * 1000;
            return this;
        }

        public int getDelayMs() {
            return delayMs;
        }

        public int getMaxDelayMs() {
            return maxDelayMs;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SensorRule)) {
                return false;
            }
            SensorRule other = (SensorRule) obj;
            return type == other.type && delayMs == other.delayMs && maxDelayMs == other.maxDelayMs;
        }

        @Override
        public int hashCode() {
            return 31 * (31 * type + delayMs) + maxDelayMs;
        }

    }

    /**
     * Never throws. Each missing key gets a default. Rules are appended to the current list, so
     * parsing twice adds up the rules.
     */
    public SensorConfig parse(JSONObject jsonObject) {
        try {
            active = jsonObject.getBoolean(activeKey);
        } catch (JSONException e) {
            active = false;
        }

        try {
            enabled = jsonObject.getBoolean(enabledKey);
        } catch (JSONException e) {
            enabled = true;
        }

        try {
            name = jsonObject.getString(labelKey);
        } catch (JSONException e) {
            name = "";
        }

        try {
            count = jsonObject.getInt(countKey);
        } catch (JSONException e) {
            count = 0;
            // Without a count there is nothing to time, so active is forced off.
            active = false;
        }

        SensorRule rule;
        try {
            JSONArray jsonArray = jsonObject.getJSONArray(rulesKey);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    rule = new SensorRule().parse(jsonArray.getJSONObject(i));
                    rules.add(rule);
                } catch (JSONException ignored) {

                }
            }
        } catch (JSONException e) {
            // A missing or malformed array leaves an empty list, never null.
            rules = new ArrayList<>();
        }

        return this;
    }

    public String getName() {
        return name;
    }

    public List<SensorRule> getRules() {
        return rules;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!SensorConfig.class.isAssignableFrom(obj.getClass())) {
            return false;
        }

        Object ownField;
        Object objField;
        // Compares every declared field, static ones included, using reference equality first and
        // then equals.
        for (Field field : SensorConfig.class.getDeclaredFields()) {
            if (!field.getName().startsWith("KEY_")) {
                try {
                    ownField = field.get(this);
                    objField = field.get(obj);
                    if (ownField != objField && !ownField.equals(objField))
                        return false;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

}
