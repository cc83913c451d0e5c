/*
 * Holds a freight payment breakdown that Gson reads from Portuguese-keyed JSON, with every
 * monetary amount kept as a nullable string, so parsing and formatting are left to consumers.
 * Implementing Serializable lets an instance pass through Java serialization, such as between
 * Android components.
 */
package br.com.garlebex.roadcardapp.data.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without calling its constructor, so a payload lacking recalculoImposto
 * leaves recalculeTax null rather than false.
 */
data class TransferResponse(
    @SerializedName("valorFreteBruto")
    val valueGrossFreight: String?,
    @SerializedName("valorIR")
    val valueIR: String?,
    @SerializedName("valorINSS")
    val valueINSS: String?,
    @SerializedName("valorSestSenat")
    val valueSestSenat: String?,
    @SerializedName("valorOutrosCreditos")
    val valueOthersCredit: String?,
    @SerializedName("valorOutrosDebitos")
    val valueOthersDebit: String?,
    @SerializedName("valorAbastecimentos")
    val valueSupply: String?,
    @SerializedName("valorFreteLiquido")
    val valueLiquidFright: String?,
    @SerializedName("valorSaques")
    val valueWithdrawals: String?,
    @SerializedName("valorTransferencias")
    val valueTransfer: String?,
    @SerializedName("valorSaldoDisponivel")
    val valueAvaliableBalance: String?,
    @SerializedName("recalculoImposto")
    val recalculeTax: Boolean? = false
) : Serializable
