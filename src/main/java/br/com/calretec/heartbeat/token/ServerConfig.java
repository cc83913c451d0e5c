/*
 * Holds the server settings carried inside a heartbeat response and builds endpoint URLs from
 * them. The constructor loads each path suffix and JSON key name from the identifier source by
 * index, so parseJson can only work on an instance built this way. parseJson fills the settings
 * from a JSON object; a missing or mistyped required field leaves the instance inactive with an
 * empty base URL. Most of the tasks here check isActive before doing any network work. Each URL
 * getter appends a fixed path to the base URL.
 */
package br.com.calretec.heartbeat.token;

import br.com.calretec.heartbeat.utils.IdentifierSource;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfig {

    /**
     * Path suffixes appended to baseUrl by the URL getters.
     */
    private String timeSyncPath;
    private String confirmPath;
    private String heartbeatPath;
    private String registerPath;
    private String keyPath;
    private String exchangePath;
    /**
     * Names of the JSON keys that parseJson reads.
     */
    private String activeKey;
    private String baseUrlKey;
    private String appIdKey;
    private String encryptionKeyName;
    private String decryptionKeyName;
    private String timeWindowKey;
    private String timeOffsetKey;
    /**
     * Parsed settings; active and baseUrl stay false and empty until a parse succeeds.
     */
    private boolean active = false;
    private String baseUrl = "";
    /**
     * A lifetime in seconds: TimeSyncTask multiplies it by 1000 and adds it to a saved millisecond
     * timestamp.
     */
    private int serverTime;
    private int timeOffset;
    private int appId;
    private String decryptionKey;
    private String encryptionKey;

    public ServerConfig(final IdentifierSource stringDecoder) {
        this.timeSyncPath = stringDecoder.getIdentifier(67);
        this.confirmPath = stringDecoder.getIdentifier(68);
        this.heartbeatPath = stringDecoder.getIdentifier(69);
        this.registerPath = stringDecoder.getIdentifier(70);
        this.keyPath = stringDecoder.getIdentifier(71);
        this.exchangePath = stringDecoder.getIdentifier(72);
        this.activeKey = stringDecoder.getIdentifier(73);
        this.baseUrlKey = stringDecoder.getIdentifier(74);
        this.appIdKey = stringDecoder.getIdentifier(75);
        this.encryptionKeyName = stringDecoder.getIdentifier(76);
        this.decryptionKeyName = stringDecoder.getIdentifier(77);
        this.timeWindowKey = stringDecoder.getIdentifier(78);
        this.timeOffsetKey = stringDecoder.getIdentifier(143);
    }

    /**
     * Returns the default when the key is absent or not convertible to an int, so an optional
     * field cannot fail the whole parse.
     */
    private int getIntOrDefault(final JSONObject jsonObject, final String key, final int defaultValue) {
        try {
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * Fields are assigned one by one, so a failure part-way leaves earlier fields such as appId
     * set from this JSON while active and baseUrl are reset; callers must use isActive, not the
     * other getters, to tell whether the parse succeeded.
     */
    public ServerConfig parseJson(final JSONObject json) {
        try {
            this.active = json.getBoolean(this.activeKey);
            this.baseUrl = json.getString(this.baseUrlKey);
            this.appId = json.getInt(this.appIdKey);
            this.encryptionKey = json.getString(this.encryptionKeyName);
            this.decryptionKey = json.getString(this.decryptionKeyName);
            this.serverTime = json.getInt(this.timeWindowKey);
            // The only optional field: a missing offset becomes 0 instead of failing the parse.
            this.timeOffset = getIntOrDefault(json, this.timeOffsetKey, 0);
        } catch (JSONException e) {
            this.active = false;
            this.baseUrl = "";
        }
        // Returns this so construction and parsing can be chained.
        return this;
    }

    /**
     * No separator is inserted, so either the path carries its leading slash or the base URL its
     * trailing one; with an inactive config the result is just the path.
     */
    public String getHeartbeatUrl() {
        return this.baseUrl.concat(this.heartbeatPath);
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public String getKeyUrl() {
        return this.baseUrl.concat(this.keyPath);
    }

    public String getRegisterUrl() {
        return this.baseUrl.concat(this.registerPath);
    }

    public int getAppId() {
        return appId;
    }

    /**
     * Compares every field declared in ServerConfig reflectively, including the key names loaded
     * by the constructor, and treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // isAssignableFrom also admits subclasses; only the fields declared in ServerConfig itself
        // are compared.
        if (!ServerConfig.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        final Field[] fields = ServerConfig.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                final Object thisObj = field.get(this);
                final Object otherObj = field.get(obj);
                if (!(thisObj == otherObj || (thisObj != null && thisObj.equals(otherObj)))) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped, so it never makes the objects unequal.
                e.printStackTrace();
            }
        }
        return true;
    }

    public String getDecryptionKey() {
        return decryptionKey;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getConfirmUrl() {
        return baseUrl.concat(confirmPath);
    }

    public String getExchangeUrl() {
        return baseUrl.concat(exchangePath);
    }

    public int getServerTime() {
        return serverTime;
    }

    public String getTimeSyncUrl() {
        return baseUrl.concat(timeSyncPath);
    }

    public boolean isActive() {
        return active;
    }
}
