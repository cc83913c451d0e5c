/*
 * Gson model wrapping one content string that defaults to empty.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

data class PaymentLantelinResponse(
    @SerializedName("content")
    val content: String = ""
)
