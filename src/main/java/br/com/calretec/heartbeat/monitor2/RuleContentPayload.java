/*
 * Gson-mapped holder for a "content" list of rule items, with the same shape and key mapping as
 * RuleContent.
 */
package br.com.calretec.heartbeat.monitor2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuleContentPayload {
    @SerializedName("content")
    private List<RuleItem> content;

    public RuleContentPayload(List<RuleItem> content) {
        this.content = content;
    }

    public List<RuleItem> getContent() {
        return content;
    }
}
