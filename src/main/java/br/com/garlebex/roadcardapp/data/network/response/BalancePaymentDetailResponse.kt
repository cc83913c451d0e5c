/*
 * Represents one balance payment detail entry that Gson parses from JSON, mapping Portuguese wire
 * keys onto English property names. It implements Serializable, so an instance can be written
 * whole with Java serialization.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults. An explicit JSON null still leaves the nullable fields null.
 */
data class BalancePaymentDetailResponse(
    @SerializedName("item") val item: Int = 0,
    @SerializedName("documento") val document: String? = "",
    @SerializedName("lancamento") val release: String? = "",
    @SerializedName("valor") var value: Double = 0.0,
    @SerializedName("viagem") val travel: Double = 0.0,
    @SerializedName("parcela") val portion: Int = 0,
    @SerializedName("nome") val name: String? = "",
    @SerializedName("tipo") val type: Int = 0,
    @SerializedName("ciot") val ciot: Long = 0,
    @SerializedName("posto") val post: String? = "",
    @SerializedName("contratante") val contractor: String? = "",
    @SerializedName("meioPagamentoTipo") val paymentType: Int? = 0,
    @SerializedName("meioPagamentoDescricao") val paymentDescription: String? = "",
    @SerializedName("valorImpostosProvisionados") val provisionedValueTax: Double? = 0.0,
    @SerializedName("valorTarifaTransferencia") val transferTariffValue: Double? = 0.0,
    @SerializedName("flagRecalculoImposto") val recalculateTax: Boolean? = false,
) : Serializable {

    /**
     * Collapses the nullable flag to a plain Boolean, so a JSON null reads as false and callers
     * need no null check.
     */
    val isRecalculateTax: Boolean
        get() = recalculateTax?.let { it }?: false

    companion object {
        /**
         * The type field defaults to 0, so an entry with no tipo key never equals this value.
         */
        const val TYPE_CONSUME = 2
    }
}
