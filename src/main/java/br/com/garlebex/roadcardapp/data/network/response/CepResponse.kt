/*
 * Holds an address lookup result keyed by postal code, read from JSON with identically named keys.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so Gson fills fields by reflection and an absent key leaves that field
 * null.
 */
data class CepResponse(
    @SerializedName("bairro") val bairro: String,
    @SerializedName("cep") val cep: String,
    @SerializedName("complemento") val complemento: String,
    @SerializedName("gia") val gia: String,
    @SerializedName("ibge") val ibge: String,
    @SerializedName("localidade") val localidade: String,
    @SerializedName("logradouro") val logradouro: String,
    @SerializedName("uf") val uf: String,
    @SerializedName("unidade") val unidade: String,
    @SerializedName("erro") val error: Boolean
)
