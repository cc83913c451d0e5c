/*
 * Carries the token flag, score, reasons and tags of a login check response.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

data class DieboldLoginResponse(
    @SerializedName("has_token") val hasToken: Boolean,
    @SerializedName("score") val score: Int,
    @SerializedName("score_reason") val scoreReason: List<String>,
    @SerializedName("tags") val tags: List<String>,
) {
    /**
     * Gson skips transient fields, so sessionId never comes from JSON and is assigned in code.
     */
    @Transient
    var sessionId: String = ""
}
