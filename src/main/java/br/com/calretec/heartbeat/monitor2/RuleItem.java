/*
 * Gson-mapped rule entry that pairs an "id" with its "rule" text; both fields are filled only by
 * deserialization.
 */
package br.com.calretec.heartbeat.monitor2;

import com.google.gson.annotations.SerializedName;

public class RuleItem {
    @SerializedName("id")
    private String id;

    @SerializedName("rule")
    private String rule;

    public String getId() {
        return id;
    }

    public String getRule() {
        return rule;
    }
}
