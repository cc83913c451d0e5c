/*
 * Holds the heartbeat interval and three check switches, filled either by Gson through the short
 * SerializedName keys or by parse from an org.json object; nothing here validates the interval's
 * range.
 */
package br.com.calretec.heartbeat.monitor;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class HeartbeatSettings {

    @SerializedName("i")
    private long interval;

    @SerializedName("tcp")
    private boolean tcpEnabled;

    @SerializedName("mem")
    private boolean memEnabled;

    @SerializedName("trd")
    private boolean threadsEnabled;


    public boolean getTcpEnabled() {

        return this.tcpEnabled;
    }


    public boolean getMemEnabled() {

        return this.memEnabled;
    }


    public boolean getThreadsEnabled() {

        return this.threadsEnabled;
    }


    public long getInterval() {

        return this.interval;
    }


    public HeartbeatSettings parse(JSONObject jsonObject) {

        // "i" and "trd" are required; "tcp" and "mem" are optional
        try {

            // A missing or unparsable "i" jumps to the outer catch, so tcp, mem and trd keep their
            // previous values, false on a fresh instance.
            this.interval = jsonObject.getLong("i");

            try {

                this.tcpEnabled = jsonObject.getBoolean("tcp");
            } catch (Exception e) {
            }

            try {

                this.memEnabled = jsonObject.getBoolean("mem");
            } catch (Exception e) {
            }

            // If "trd" fails, earlier assignments stay: {"i":30,"tcp":true} gives interval 30 and
            // tcpEnabled true, leaving mem and trd unchanged.
            this.threadsEnabled = jsonObject.getBoolean("trd");

        } catch (Exception e) {
        }

        return this;
    }

}
