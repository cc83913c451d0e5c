/*
 * Gson model of an OAuth 2.0 style token response, mapping snake_case keys such as access_token to
 * camelCase properties.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("token_type")
    val tokenType: String
) {
    /**
     * Gson skips transient fields, so this flag never comes from the JSON and must be set in code.
     */
    @Transient
    var isBlocked: Boolean = true
}
