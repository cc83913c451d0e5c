/*
 * Describes whether a driver is blocked, with block and unblock dates and the reason.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The dates stay as raw strings and are not parsed here.
 */
data class DriverStatusBlockResponse(
    @SerializedName("dataBloqueio")
    val dateBlock: String,
    @SerializedName("dataDesbloqueio")
    val dateUnBlock: String,
    @SerializedName("isBloqueado")
    val isBlocked: Boolean,
    @SerializedName("motivoBloqueio")
    val blockedReason: String,
)
