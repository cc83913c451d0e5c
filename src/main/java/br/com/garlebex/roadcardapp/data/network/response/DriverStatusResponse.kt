/*
 * Holds five boolean driver flags that Gson reads from a JSON response, with each key bound
 * through @SerializedName.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys cartao and contaDeposito map to the properties card and depositAccount.
 */
data class DriverStatusResponse(
    @SerializedName("acessoAPP")
    val acessoAPP: Boolean,
    @SerializedName("cadastroPamcard")
    val cadastroPamcard: Boolean,
    @SerializedName("abastecimento")
    val abastecimento: Boolean,
    @SerializedName("cartao")
    val card: Boolean,
    @SerializedName("contaDeposito")
    val depositAccount: Boolean
)
