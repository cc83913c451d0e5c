/*
 * Gson-mapped wrapper for the list of rule items found under the "content" key of a JSON document.
 */
package br.com.calretec.heartbeat.monitor2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuleContent {
    @SerializedName("content")
    private List<RuleItem> content;

    public RuleContent(List<RuleItem> content) {
        this.content = content;
    }

    public List<RuleItem> getContent() {
        return content;
    }
}
