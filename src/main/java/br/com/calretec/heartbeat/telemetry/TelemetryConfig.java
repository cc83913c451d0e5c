/*
 * Holds the telemetry on/off flag and the URL list read from a JSON response; enabled stays false
 * until a parse succeeds.
 */
package br.com.calretec.heartbeat.telemetry;

import br.com.calretec.heartbeat.tasks.UrlList;

import org.json.JSONObject;

public class TelemetryConfig {

    private UrlList userInfo;
    private boolean enabled = false;

    private void setUserInfo(UrlList userInfo) {
        this.userInfo = userInfo;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public UrlList getUserInfo() {
        return userInfo;
    }

    /**
     * Reads "e" first and then "u". If either step throws, enabled is reset to false, so a
     * response whose "e" is true but whose "u" cannot be read still ends disabled. Returns this
     * for chaining.
     */
    public TelemetryConfig parseResponse(JSONObject response) {
        try {
            setEnabled(response.getBoolean("e"));
            setUserInfo(UrlList.fromJson(response.get("u")));
        } catch (Exception e) {
            setEnabled(false);
        }
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
