/*
 * Holds three settings read from a JSON object: an enabled flag, a header name and a
 * capture-prevention flag, each stored under a key supplied by IdentifierSource. Before parse
 * succeeds the object is disabled, with the header name from identifier 2 and prevention on. A
 * parse failure resets it to disabled, an empty name and prevention on.
 */
package br.com.calretec.heartbeat.monitor2;

import br.com.calretec.heartbeat.utils.IdentifierSource;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfig {
    private IdentifierSource identifiers;

    private String header_name;
    private boolean prevent_capture;
    private boolean enabled;

    public ServerConfig(IdentifierSource identifiers) {
        this.enabled = false;
        this.identifiers = identifiers;
        this.header_name = identifiers.get(2);
        this.prevent_capture = true;
    }

    public ServerConfig parse(JSONObject behavioralDataConfig) {
        // Keys are read in order, so if a later key is missing, the earlier fields are set first
        // and then overwritten by the defaults in the catch block.
        try {
            this.enabled = behavioralDataConfig.getBoolean(identifiers.get(3));
            this.header_name = behavioralDataConfig.getString(identifiers.get( 4));
            this.prevent_capture = behavioralDataConfig.getBoolean(identifiers.get( 5));
        } catch (JSONException e) {
            this.enabled = false;
            this.header_name = "";
            this.prevent_capture = true;
        }
        return this;
    }

    public String getName() {
        return header_name;
    }

    public boolean isRequired() {
        return prevent_capture;
    }


    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!ServerConfig.class.isAssignableFrom(obj.getClass())) return false;
        // Compares each declared field by reflection, including the IdentifierSource reference. A
        // field matches when both values are the same reference or are equal by equals.
        for (Field f : ServerConfig.class.getDeclaredFields()) {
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
