/*
 * Holds one contract transaction record exchanged as JSON through Gson, with each Kotlin property
 * mapped to a Portuguese JSON key by @SerializedName. Implementing Serializable lets instances be
 * written with Java serialization.
 */
package br.com.garlebex.roadcardapp.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except ciot is nullable, so a JSON null reaches it as null despite the
 * empty-string or 0.0 default; contracted is the only mutable constructor property.
 */
data class ContractTransaction(
    @SerializedName("ciot")
    val ciot: Long = 0,
    @SerializedName("idViagem")
    val idTravel: String? = "",
    @SerializedName("dataDeEmbarque")
    val dateBoarding: String? = "",
    @SerializedName("contratante")
    val contractor: String? = "",
    @SerializedName("docContratante")
    val docContractor: String? = "",
    @SerializedName("contratado")
    var contracted: String? = "",
    @SerializedName("docContratado")
    val docContracted: String? = "",
    @SerializedName("freteBruto")
    val freightTotal: Double? = 0.0,
    @SerializedName("outrosDebitos")
    val otherDebits: Double? = 0.0,
    @SerializedName("outroCreditos")
    val otherCredits: Double? = 0.0,
    @SerializedName("previsaoDeImposto")
    val taxPrevisionad: Double? = 0.0,
    @SerializedName("irff")
    val irff: Double? = 0.0,
    @SerializedName("inss")
    val inss: Double? = 0.0,
    @SerializedName("sestSenat")
    val sestSenat: Double? = 0.0,
    @SerializedName("freteLiquido")
    val cleanFreight: Double? = 0.0,
    @SerializedName("tipoMeioPagamento")
    val typeWayPayment: String? = "",
    @SerializedName("protocolo")
    val protocol: String? = "",
    @SerializedName("valorProtocolo")
    val valueProtocol: Double? = 0.0,
    @SerializedName("favorecido")
    val favored: String? = "",
    @SerializedName("dataVencimento")
    val dateDue: String? = "",
    @SerializedName("dataPagamento")
    val datePayment: String? = "",
    @SerializedName("valorPagamento")
    val valuePayment: Double? = 0.0
) : Serializable {
    // Declared in the body, so it is left out of equals, hashCode, toString and copy, and a copied
    // instance starts again with an empty name.
    var fileNamePdf: String? = ""
}
